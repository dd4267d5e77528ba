/*
 * Bounds the splash screen's wait for remote config to 6.5 seconds, checking every 100 ms.
 */
package app.splash;

import android.os.CountDownTimer;
import android.util.Log;

import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity;

public final class LoadingTimer extends CountDownTimer {
    public final SplashActivity activity;

    public LoadingTimer(SplashActivity splashActivity) {
        super(6500, 100);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        // On timeout, finishes loading only when config never arrived; the loaded case is handled
        // in onTick.
        if (!this.activity.getRemoteConfigLoaded()) {
            SplashActivity.finishLoading(this.activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d("SplashTimer", " loadingRemoteConfig onTick == " + millisUntilFinished);
        // Once config is loaded, moves on no earlier than 1 second in (under 5500 ms remaining),
        // then cancels so onFinish does not also run.
        if (this.activity.getRemoteConfigLoaded() && millisUntilFinished < 5500) {
            SplashActivity.finishLoading(this.activity);
            cancel();
        }
    }
}
