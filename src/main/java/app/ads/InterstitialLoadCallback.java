/*
 * Passes the outcome of an interstitial ad load on to an AdCallback that may be absent. Failures
 * are logged at info level before being forwarded. On success, a PaidEventListener is built from
 * this callback, its context and the loaded ad, and attached to the ad.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.callback.AdCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager controller;
    /**
     * May be null; both load outcomes then skip notification but still log or attach the paid
     * listener.
     */
    public final AdCallback listener;
    public final Context context;

    public InterstitialLoadCallback(AdManager adManager, AdCallback adCallback, Context context) {
        this.controller = adManager;
        this.listener = adCallback;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MiaStudio", loadAdError.getMessage());
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onInterstitialLoaded(interstitialAd);
        }
        // The listener is attached only after the caller is notified, so it is not yet in place
        // while onInterstitialLoaded runs.
        interstitialAd.setOnPaidEventListener(new PaidEventListener(this, this.context, interstitialAd, 0));
    }
}
