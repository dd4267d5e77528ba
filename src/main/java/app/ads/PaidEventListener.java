package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.AdTracker;

/**
 * Records the revenue of an interstitial loaded through InterstitialLoadCallback.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final InterstitialLoadCallback owner;
    public final Context context;
    public final InterstitialAd interstitialAd;

    /** kind is the R8 lambda-group tag; this listener has one role. */
    public PaidEventListener(InterstitialLoadCallback owner, Context context, InterstitialAd interstitialAd, int kind) {
        this.owner = owner;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdTracker.recordPaidEvent(context, adValue, interstitialAd.getAdUnitId(),
                interstitialAd.getResponseInfo().getMediationAdapterClassName());
    }
}
