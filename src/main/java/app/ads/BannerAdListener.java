/*
 * Reacts to a banner AdView's load, click and failure events. On load the shimmer placeholder is
 * stopped and hidden, the container is shown and a paid-event listener is attached. On failure
 * both the shimmer and the container are hidden. Clicks are recorded through AdTracker. Each event
 * is passed to the optional AdCallback only after the views have been updated.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.mia.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.callback.AdCallback;
import analytics.AdTracker;

public final class BannerAdListener extends AdListener {
    public final String adUnitId;
    public final AdView adView;
    public final AdManager manager;
    public final AdCallback callback;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerLayout;

    public BannerAdListener(AdManager manager, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer,
                      AdCallback callback, AdView adView, String adUnitId) {
        this.manager = manager;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.callback = callback;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // AppOpenManager's adClicked is set only while the shared manager's clickEnabled is true,
        // but the click is recorded and passed on either way.
        if (manager.clickEnabled) {
            AppOpenManager.getInstance().adClicked = true;
        }
        // The click is attributed with the manager's stored context rather than one taken from the
        // views, so manager.context has to be set before a banner click arrives.
        Context context = manager.context;
        AdTracker.recordClick(context, adUnitId);
        if (callback != null) {
            this.callback.onClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.shimmerLayout.stopShimmer();
        // On failure both views are GONE rather than INVISIBLE, so the slot takes no layout space.
        this.adContainer.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.GONE);
        if (callback != null) {
            this.callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded() {
        AdView adView = this.adView;
        Log.d("MiaStudio", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.VISIBLE);
        // The paid-event listener is attached only after a successful load, in mode 2, and it
        // holds both this listener and the view.
        adView.setOnPaidEventListener(new BannerPaidEventListener(2, this, adView));
        if (callback != null) {
            this.callback.onAdLoaded();
        }
    }
}
