// Stand-in for the Mia ad wrapper's AppOpenManager (no public artifact). It holds the members the
// app uses, tracks the current activity and, when the app comes to the foreground over an
// activity that is not excluded, only logs "app open ad" (no ad is loaded).
package com.ads.mia.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManager instance;

    /** Set to false by GlobalApp; not read by the stand-in. */
    public boolean OooOOoo;
    /** The application it is registered with. */
    public Application application;
    /** The app open ad unit id. */
    public String adUnitId;
    /** Activities over which no app open ad is shown. */
    public final List<Class<?>> disabledActivities = new ArrayList<>();
    /** Raised by ad click handlers: the next return to the app shows nothing. */
    public boolean adClicked;
    /** Raised while an interstitial is on screen: returns to the app show nothing. */
    public boolean interstitialShowing;

    private Activity currentActivity;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Activity activity = currentActivity;
        if (activity == null || disabledActivities.contains(activity.getClass()) || interstitialShowing) return;
        if (adClicked) {
            adClicked = false;
            return;
        }
        Log.d("AppOpenManager", "app open ad");
    }

    @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
    @Override public void onActivityDestroyed(Activity activity) { if (activity == currentActivity) currentActivity = null; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
