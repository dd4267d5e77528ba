package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.AdTracker;

/**
 * Records the revenue of a loaded banner.
 */
public final class BannerPaidEventListener implements OnPaidEventListener {
    public final BannerAdListener listener;
    public final AdView adView;

    /** kind is the R8 lambda-group tag; this listener has one role. */
    public BannerPaidEventListener(int kind, BannerAdListener listener, AdView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdTracker.recordPaidEvent(listener.manager.context, adValue, listener.adUnitId,
                adView.getResponseInfo().getMediationAdapterClassName());
    }
}
