package interstitial;

import android.content.Context;
import android.os.Handler;

import ads.callback.AdCallback;
import app.ads.AdManager;
import app.ads.DelayedAdTask;

/**
 * The splash's view of the one AdManager: AdManager.getInstance() creates this object, and these
 * accessors are the splash's names for AdManager's fields.
 */
public final class InterAdManager extends AdManager {

    public static InterAdManager getInstance() {
        return (InterAdManager) AdManager.getInstance();
    }

    /** showRequested: the 25 s timeout has run, so a later load is not shown. */
    public boolean isShowing() {
        return showRequested;
    }

    public void setShowing(boolean showing) {
        showRequested = showing;
    }

    /** loadFailed: the 5 s delay found no ad, so the ad is shown as soon as it loads. */
    public boolean isLoaded() {
        return loadFailed;
    }

    public void setLoaded(boolean loaded) {
        loadFailed = loaded;
    }

    /** showPending: the splash interstitial is loading or about to show. */
    public boolean isLoading() {
        return showPending;
    }

    public void setLoading(boolean loading) {
        showPending = loading;
    }

    public Handler getTimeoutHandler() {
        return handler;
    }

    public void setTimeoutHandler(Handler timeoutHandler) {
        handler = timeoutHandler;
    }

    public DelayedAdTask getTimeoutTask() {
        return delayedTask;
    }

    public void setTimeoutTask(DelayedAdTask timeoutTask) {
        delayedTask = timeoutTask;
    }

    public void loadInterAd(Context context, String adUnitId, AdCallback callback) {
        loadInterstitial(context, adUnitId, callback);
    }
}
