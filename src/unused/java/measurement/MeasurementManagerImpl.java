/*
 * Concrete measurement manager around a MeasurementService. The status, source and trigger
 * operations each start an async job on the default dispatcher. The job runs a block object built
 * from this manager and the call's arguments, and GlideUtilsKt.asListenableFuture turns it into
 * the returned ResultFuture. The RequiresPermission annotations mean callers must hold
 * ACCESS_ADSERVICES_ATTRIBUTION.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import androidx.annotation.RequiresPermission;

import com.bumptech.glide.GlideUtilsKt;

import runtime.Preconditions;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherProvider;

import attribution.DeletionRequest;
import attribution.MeasurementService;
import attribution.WebSourceRequest;
import attribution.WebTriggerRequest;

import concurrent.ResultFuture;

public final class MeasurementManagerImpl extends MeasurementManager {

    /**
     * Set once by the constructor, which does no null check. obtain only constructs this class
     * with a non-null service.
     */
    public final MeasurementService service;

    public MeasurementManagerImpl(MeasurementService service) {
		this.service = service;
    }

    @Override
    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture getMeasurementApiStatus() {
		// Runs on the default dispatcher; the async job is handed to GlideUtilsKt.asListenableFuture to produce
		// the future.
		return GlideUtilsKt.asListenableFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherProvider.DEFAULT), new GetApiStatusBlock(this, null)));
    }

    @Override
    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
		Preconditions.checkNotNullParameter(attributionSource, "attributionSource");
		return GlideUtilsKt.asListenableFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherProvider.DEFAULT), new RegisterSourceBlock(this, attributionSource, inputEvent, null)));
    }

    @Override
    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture registerTrigger(Uri trigger) {
		Preconditions.checkNotNullParameter(trigger, "trigger");
		return GlideUtilsKt.asListenableFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherProvider.DEFAULT), new RegisterTriggerBlock(this, trigger, null)));
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture registerWebSource(WebSourceRequest request) {
		Preconditions.checkNotNullParameter(request, "request");
		throw null;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture deleteRegistrations(DeletionRequest deletionRequest) {
		Preconditions.checkNotNullParameter(deletionRequest, "deletionRequest");
		throw null;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
    public ResultFuture registerWebTrigger(WebTriggerRequest request) {
		Preconditions.checkNotNullParameter(request, "request");
		throw null;
    }
}
