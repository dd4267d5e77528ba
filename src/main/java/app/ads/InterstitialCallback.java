/*
 * Handles the full-screen lifecycle of one shown interstitial. It keeps AppOpenManager's
 * interstitialShowing flag in step, records clicks against the ad's own unit id, stores the
 * dismissal time and closes the manager's loading dialog when the ad ends. Dismissal and show
 * failure are both passed to the optional callback, and onNextAction is called only while the
 * manager's pendingLoad is false.
 */
package app.ads;

import android.content.Context;

import com.ads.mia.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.AdCallback;
import analytics.AdTracker;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdCallback callback;
    public final Context context;
    public final AdManager manager;
    public final InterstitialAd interstitialAd;

    public InterstitialCallback(AdManager manager, Context context, MultiModeAdCallback callback, InterstitialAd interstitialAd) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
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
        // The unit id is read from the ad object itself, so the recorded click matches the ad
        // actually shown.
        String adUnitId = interstitialAd.getAdUnitId();
        AdTracker.recordClick(context, adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.getInstance().interstitialShowing = false;
        // The dismissal time is stored in milliseconds from System.currentTimeMillis, and apply()
        // keeps the disk write off the callback thread.
        context.getSharedPreferences("mia_ad_pref", Context.MODE_PRIVATE)
                .edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        if (callback != null) {
            // While the manager's pendingLoad is set, the delayed show already called
            // onNextAction, so it is not repeated; onDismissed still reaches a non-null callback.
            if (!manager.pendingLoad) {
                this.callback.onNextAction();
            }
            this.callback.onDismissed();
        }
        if (manager.dialog != null) {
            this.manager.dialog.dismiss();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (callback != null) {
            this.callback.onAdFailedToShow(adError);
            if (!manager.pendingLoad) {
                this.callback.onNextAction();
            }
        }
        // As on dismissal, the loading dialog is dismissed whether or not a callback is present.
        if (manager.dialog != null) {
            this.manager.dialog.dismiss();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // interstitialShowing is also set when showInterstitial shows its dialog; it is cleared
        // only on dismissal, not on a show failure.
        AppOpenManager.getInstance().interstitialShowing = true;
    }
}
