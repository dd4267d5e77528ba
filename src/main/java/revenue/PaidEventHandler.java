package revenue;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.AdTracker;
import app.ads.AdManager;

/**
 * Records the revenue of the interstitial that AdManager.showInterstitial is about to show.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final AdManager manager;
    // Kept from construction: the manager drops its ad once it is dismissed.
    public final InterstitialAd interstitialAd;

    /** kind is the R8 lambda-group tag; this listener has one role. */
    public PaidEventHandler(AdManager manager, int kind) {
        this.manager = manager;
        this.interstitialAd = manager.interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdTracker.recordPaidEvent(manager.context, adValue, interstitialAd.getAdUnitId(),
                interstitialAd.getResponseInfo().getMediationAdapterClassName());
    }
}
