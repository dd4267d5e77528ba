/*
 * Builds and starts loading a Vungle app-open ad for a VungleAppOpenAdapter, using the server
 * parameters, context and placement ID captured at construction. loadAd assembles an AdConfig from
 * the optional "adOrientation" entry and the adapter's mediation configuration. It then creates
 * the ad object, stores it on the adapter as appOpenAd, and registers the adapter as its listener.
 * Only after that does it start the load with the adapter's ad markup. Load failures come back
 * through onAdLoadFailed, which logs the error and forwards it to the adapter's loadCallback.
 */
package ads.vungle.appopen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;
import com.vungle.ads.OoooO0O_2;
import com.vungle.ads.Ooooo0o_2;

import callbacks.AdLoadCallback;
import checks.Preconditions;

public final class VungleAppOpenLoader implements AdLoadCallback {

    public final VungleAppOpenAdapter parent;
    public final Bundle serverParams;
    public final Context context;
    public final String placementId;

    public VungleAppOpenLoader(VungleAppOpenAdapter vungleAppOpenAdapter, Bundle bundle, Context context, String placementId) {
        this.parent = vungleAppOpenAdapter;
        this.serverParams = bundle;
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public final void onAdLoadFailed(AdError adError) {
        Preconditions.checkParameterNotNull(adError, "error");
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        parent.loadCallback.onFailure(adError);
    }

    @Override
    public final void loadAd() {
        VungleAppOpenAdapter vungleAppOpenAdapter = parent;
        // getClass() only dereferences the factory, so a null factory fails with
        // NullPointerException before any config is built.
        vungleAppOpenAdapter.vungleFactory.getClass();
        AdConfig adConfig = new AdConfig();
        Bundle bundle = serverParams;
        if (bundle.containsKey("adOrientation")) {
            // The key is known to exist, so the default 2 applies only if the stored value is not
            // an int.
            adConfig.setAdOrientation(bundle.getInt("adOrientation", 2));
        }
        VungleAppOpenAdapter vungleAppOpenAdapter2 = parent;
        MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration = vungleAppOpenAdapter2.adConfiguration;
        vungleAppOpenAdapter2.applyMediationConfig(adConfig, mediationAppOpenAdConfiguration);
        Preconditions.checkNotNull(placementId);
        vungleAppOpenAdapter.vungleFactory.getClass();
        Context context = this.context;
        Preconditions.checkParameterNotNull(context, "context");
        Ooooo0o_2 newAppOpenAd = new Ooooo0o_2(context, placementId, adConfig);
        vungleAppOpenAdapter.appOpenAd = newAppOpenAd;
        // The listener is registered before load() so that no load callback can fire before the
        // adapter is attached.
        newAppOpenAd.setAdListener(vungleAppOpenAdapter);
        OoooO0O_2 appOpenAd = vungleAppOpenAdapter.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.load(parent.getAdMarkup(mediationAppOpenAdConfiguration));
        } else {
            Preconditions.throwUninitialized("appOpenAd");
            throw null;
        }
    }
}
