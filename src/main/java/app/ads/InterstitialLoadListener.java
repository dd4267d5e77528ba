/*
 * Listens to click and load-failure events for an ad of a given unit id and passes them to an
 * optional callback, which is supplied as a NativeAdListener. Clicks set AppOpenManager's
 * adClicked flag only while the manager's clickEnabled is true. Every click is recorded with this
 * listener's context and unit id.
 */
package app.ads;

import android.content.Context;

import com.ads.mia.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.NativeAdListener;
import ads.callback.AdCallback;
import analytics.AdTracker;

public final class InterstitialLoadListener extends AdListener {
    public final AdManager manager;
    public final AdCallback callback;
    public final Context context;
    public final String adUnitId;

    public InterstitialLoadListener(AdManager adManager, NativeAdListener nativeAdListener, Context context, String adUnitId) {
        this.manager = adManager;
        this.callback = nativeAdListener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (manager.clickEnabled) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (callback != null) {
            this.callback.onClicked();
        }
        AdTracker.recordClick(context, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure is only passed on; no view or manager state is changed.
        if (callback != null) {
            this.callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (callback != null) {
        }
    }
}
