package app.splash;

import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity;

import common.AdCallback;

public final class SplashNavigator extends AdCallback {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = splashActivity;
    }

    /**
     * Both modes open the next screen once the callback finishes. The mode does not change the
     * result.
     */
    @Override // common.AdCallback
    public final void onFinished() {
        switch (this.mode) {
            case 0:
                int i = SplashActivity.stable;
                this.activity.startNextScreen();
                return;
            default:
                int i2 = SplashActivity.stable;
                this.activity.startNextScreen();
                return;
        }
    }
}
