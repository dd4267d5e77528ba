/*
 * Keeps AdManager's interstitial, its showPending flag and AppOpenManager's interstitialShowing
 * flag in step with the ad's full-screen lifecycle. A dismissal or a failed show both clear the ad
 * and close the manager's dialog, and onNextAction is called only when pendingLoad is off.
 */
package app.ads;

import android.content.Context;

import com.ads.mia.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.callback.AdCallback;
import analytics.AdTracker;

/**
 * The full-screen callback of the interstitial AdManager.showInterstitial shows. A shown, dismissed
 * or failed ad is used up, and the caller hears of each event.
 */
public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdCallback callback;

    public InterstitialShowCallback(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Raises the shared flag that the dismiss and fail handlers lower again.
        AppOpenManager.getInstance().interstitialShowing = true;
        manager.showPending = false;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager.getInstance().interstitialShowing = false;
        // Dropping the ad means it cannot be shown twice, and a new one has to be loaded.
        manager.interstitialAd = null;
        manager.showPending = false;
        // Stores the close time in mia_ad_pref, the file where AdTracker also keeps its revenue
        // total.
        manager.context.getSharedPreferences("mia_ad_pref", Context.MODE_PRIVATE)
                .edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        if (callback != null) {
            // With pendingLoad set, the delayed show already called onNextAction.
            if (!manager.pendingLoad) {
                callback.onNextAction();
            }
            // This comes after onNextAction, so the flow is already moving on when the caller
            // hears of the dismissal.
            callback.onDismissed();
        }
        if (manager.dialog != null) {
            manager.dialog.dismiss();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.getInstance().interstitialShowing = false;
        manager.interstitialAd = null;
        manager.showPending = false;
        if (callback != null) {
            if (!manager.pendingLoad) {
                callback.onNextAction();
            }
            callback.onAdFailedToShow(adError);
        }
        if (manager.dialog != null) {
            manager.dialog.dismiss();
        }
    }

    @Override
    public final void onAdClicked() {
        // Only the AppOpenManager flag depends on clickEnabled; the caller's callback and the
        // click count run either way.
        if (manager.clickEnabled) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (callback != null) {
            callback.onClicked();
        }
        // Adds one to this unit's click count in setting_admob.pref. At 100 clicks the unit stops
        // loading.
        AdTracker.recordClick(manager.context, manager.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdImpression() {
        if (callback != null) {
            callback.onImpression();
        }
    }
}
