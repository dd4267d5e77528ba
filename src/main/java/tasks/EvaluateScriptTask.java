package tasks;

import android.app.Activity;

import app.callback.ShowListener;
import app.dialog.HostActivity;
import app.splash.SplashNavigator;
import interstitial.InterAdManager;

/**
 * Posted by the splash on each resume: shows a splash interstitial that loaded but has not been
 * shown, for example because its show failed while the app was in the background.
 */
public final class EvaluateScriptTask implements Runnable {
    public final InterAdManager manager;
    public final Activity activity;
    public final ShowListener listener;

    /** kind is the R8 lambda-group tag; this task has one role. */
    public EvaluateScriptTask(InterAdManager manager, Activity activity, ShowListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (manager.interstitialAd != null && !manager.showPending) {
            manager.showInterstitial((HostActivity) activity, new SplashNavigator(listener));
        }
    }
}
