package app.ads;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;

import ads.callback.AdCallback;
import app.dialog.HostActivity;

/**
 * The step AdManager.showInterstitial posts 800 ms after the loading dialog appears. It shows the
 * manager's interstitial on the activity, or reports a failed show when the activity is no longer
 * resumed.
 */
public final class InterstitialShowTask implements Runnable {
    public final AdManager manager;
    public final HostActivity activity;
    public final AdCallback callback;

    /** kind is the R8 lambda-group tag; this runnable has one role. */
    public InterstitialShowTask(AdManager manager, HostActivity activity, AdCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dismissDialog();
            manager.showPending = false;
            if (callback != null) {
                callback.onAdFailedToShow(new AdError(0, "show fail in background after show loading ad", "MiaAd"));
            }
            return;
        }
        // With pendingLoad set, the caller goes on under the ad now, and the loading dialog is
        // dismissed 1.5 s later; otherwise the full-screen callback does both when the ad closes.
        if (manager.pendingLoad && callback != null) {
            callback.onNextAction();
            new Handler().postDelayed(this::dismissDialog, 1500L);
        }
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(activity);
        } else {
            dismissDialog();
            if (callback != null && !manager.pendingLoad) {
                callback.onNextAction();
            }
        }
        manager.showPending = false;
    }

    private void dismissDialog() {
        if (manager.dialog != null && manager.dialog.isShowing() && !activity.isDestroyed()) {
            manager.dialog.dismiss();
        }
    }
}
