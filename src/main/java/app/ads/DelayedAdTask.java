/*
 * Runs one deferred step of the interstitial flow against the shared AdManager fields, casting the
 * stored context to HostActivity whenever a show is started. The callback handed to
 * showInterstitial is a new SplashNavigator wrapping the given ShowListener. The only constructor
 * fixes showOnLoad to true, so a show is started whenever an ad is present.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.AdCallback;
import app.callback.ShowListener;
import app.dialog.HostActivity;
import app.splash.SplashNavigator;

/**
 * Posted runnable. Mode 0 shows a loaded interstitial or marks the load as failed. Other modes
 * mark a show request and tell the callback to go on if no ad is there.
 */
public final class DelayedAdTask implements Runnable {
    public final int mode;
    public final AdManager manager;
    public final boolean showOnLoad;
    public final Context context;
    public final AdCallback callback;

    public DelayedAdTask(AdManager adManager, Context context, ShowListener showListener, int mode) {
        this.mode = mode;
        this.manager = adManager;
        this.showOnLoad = true;
        this.context = context;
        this.callback = new SplashNavigator(showListener);
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AdManager adManager = manager;
                if (adManager.interstitialAd != null) {
                    if (showOnLoad) {
                        adManager.showInterstitial((HostActivity) context, callback);
                    }
                } else {
                    // Setting loadFailed here lets a later onInterstitialLoaded in
                    // MultiModeAdCallback mode 0 show the ad as soon as it arrives.
                    adManager.loadFailed = true;
                }
                break;
            default:
                // showRequested is set before the ad check, which makes MultiModeAdCallback mode 0
                // ignore any later load result for this manager.
                manager.showRequested = true;
                InterstitialAd interstitialAd = manager.interstitialAd;
                if (interstitialAd != null) {
                    if (showOnLoad) {
                        manager.showInterstitial((HostActivity) context, callback);
                    }
                } else if (callback != null) {
                    callback.onNextAction();
                    manager.showPending = false;
                }
                break;
        }
    }
}
