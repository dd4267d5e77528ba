/*
 * Abstract entry point for attribution measurement calls, each of which returns a ResultFuture.
 * obtain logs the version from VersionProvider, and createService builds a MeasurementService only
 * when that version is at least 5. In that case the service is wrapped in a
 * MeasurementManagerImpl. Otherwise obtain returns null, so callers must check for null.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import app.version.VersionProvider;

import runtime.Preconditions;

import attribution.MeasurementService;

import concurrent.ResultFuture;

public abstract class MeasurementManager {

    public static final MeasurementManagerImpl obtain(Context context) {
		Preconditions.checkNotNullParameter(context, "context");
		Log.d("MeasurementManager", "AdServicesInfo.version=" + (Build.VERSION.SDK_INT >= 30 ? VersionProvider.instance.getValue() : 0));
    	MeasurementService miSrv = createService(context);
		MeasurementManagerImpl mManagerImpl = miSrv != null ? new MeasurementManagerImpl(miSrv) : null;
		return mManagerImpl;
    }

    private static final MeasurementService createService(Context context) {
		int currentVersion = Build.VERSION.SDK_INT;
		// Below SDK 30 the version counts as 0, so no service is made. For example, SDK 33 with
		// version 4 gives false, while version 5 gives true.
		boolean versionGreaterThan4 = (currentVersion >= 30 ? VersionProvider.instance.getValue() : 0) >= 5;
		MeasurementService service;
		if (!versionGreaterThan4) {
			service =null;
		}else{
			service=new MeasurementService(context);
		}
		return service;
    }

    public abstract ResultFuture getMeasurementApiStatus();

	public abstract ResultFuture registerSource(Uri attributionSource, InputEvent inputEvent);

    public abstract ResultFuture registerTrigger(Uri trigger);
}
