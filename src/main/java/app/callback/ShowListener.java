package app.callback;

/**
 * What the splash hears of its interstitial, through SplashNavigator.
 */
public interface ShowListener {
    /** Called with false when the ad could not be shown. */
    void onShowResult(boolean success);

    /** The flow may go on. */
    void onAdClose();

    void onAdClick();

    void onAdImpression();
}
