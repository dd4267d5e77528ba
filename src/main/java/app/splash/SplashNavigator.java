/*
 * Maps the ad callback's hooks onto the listener's: next action becomes a close, a show failure
 * becomes onShowResult(false), and click and impression pass straight through.
 */
package app.splash;

import com.google.android.gms.ads.AdError;

import ads.callback.AdCallback;
import app.callback.ShowListener;

/**
 * Passes the splash interstitial's events on to the splash's ShowListener.
 */
public final class SplashNavigator extends AdCallback {
    public final ShowListener listener;

    public SplashNavigator(ShowListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public final void onNextAction() {
        listener.onAdClose();
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // The AdError is dropped, so the listener learns only that showing failed.
        listener.onShowResult(false);
    }

    @Override
    public final void onClicked() {
        listener.onAdClick();
    }

    @Override
    public final void onImpression() {
        listener.onAdImpression();
    }
}
