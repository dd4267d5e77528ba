/*
 * Splits interstitial results: a loaded ad is kept in the shared InterstitialState, while load and
 * show failures are logged under the MiaAd tag and handed to the delegate. Code waiting for
 * success has to read the state.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.AdCallback;

import ads.state.InterstitialState;

public final class AdmobInterstitialListener extends AdCallback {
    /**
     * Despite its name this is state, not a listener; it receives each loaded ad through setAd.
     */
    public final InterstitialState callback;
    public final AdCallback delegate;

    public AdmobInterstitialListener(InterstitialState callback, AdCallback delegate) {
        super(0);
        this.callback = callback;
        this.delegate = delegate;
    }

    // Only stores the loaded ad; the delegate is not notified here.
    @Override
    public final void onInterstitialLoaded(InterstitialAd ad) {
        callback.setAd(ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MiaAd", "Admob onAdFailedToLoad");
        delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("MiaAd", "Admob onAdFailedToShow");
        delegate.onAdFailedToShow(adError);
    }

}
