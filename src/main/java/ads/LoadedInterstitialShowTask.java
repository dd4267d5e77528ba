package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdManager;
import app.ads.MultiModeAdCallback;

/**
 * The step AdHandler.showInterstitial posts 800 ms after the loading dialog appears. It shows the
 * interstitial on the activity.
 */
public final class LoadedInterstitialShowTask implements Runnable {
    public final AdManager manager;
    public final Context context;
    public final MultiModeAdCallback callback;
    public final InterstitialAd interstitialAd;

    /** kind is the R8 lambda-group tag; this runnable has one role. */
    public LoadedInterstitialShowTask(AdManager manager, Context context, MultiModeAdCallback callback, InterstitialAd interstitialAd, int kind) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) context;
        // With pendingLoad set, the caller goes on under the ad now, and the loading dialog is
        // dismissed 1.5 s later; otherwise InterstitialCallback does both when the ad closes.
        if (manager.pendingLoad) {
            callback.onNextAction();
            new Handler().postDelayed(() -> {
                if (manager.dialog != null && manager.dialog.isShowing() && !activity.isDestroyed()) {
                    manager.dialog.dismiss();
                }
            }, 1500L);
        }
        interstitialAd.show(activity);
    }
}
