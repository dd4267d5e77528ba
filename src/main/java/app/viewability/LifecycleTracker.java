/*
 * Receives Android activity lifecycle callbacks and turns activity start and stop events into
 * foreground and background transitions. The type field chooses the switch branch: 0 casts the
 * untyped listener to VisibilityListener, and any other value casts it to AppStateListener. The
 * shared state is the foreground field, which is updated on every real transition, and the enabled
 * field, which decides whether onForegroundChanged and the listener hear about it. Subclasses add
 * behaviour by overriding onForegroundChanged and hasFocusedView. The created, destroyed, paused,
 * resumed and save-state callbacks do nothing in either branch.
 */
package app.viewability;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.os.Bundle;

import app.omid.core.AppStateListener;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Must hold a VisibilityListener when type is 0 and an AppStateListener otherwise, or the cast
     * in onActivityStarted or onActivityStopped throws ClassCastException; null means nobody is
     * notified.
     */
    public Object listener;
    /**
     * Starts false, so the first onActivityStarted always flips it to true.
     */
    public boolean foreground;
    /**
     * When false, the foreground field is still updated but no one is told, so enabling later does
     * not replay the current state.
     */
    public boolean enabled;

    /**
     * Every switch only tells 0 apart from any other value.
     */
    public final int type;

    public LifecycleTracker(int type) {
        this.type = type;
    }
    private final void onActivityAttached(Activity activity) {}

    private void notifyForeground(boolean foreground) {}
    private void notifyBackground(boolean foreground) {}

    private final void onActivityPreCreate(Activity activity, Bundle savedInstanceState) {}
    private final void onActivityPostCreate(Activity activity, Bundle savedInstanceState) {}

    private final void onActivityPrePause(Activity activity) {}
    private final void onActivityPostPause(Activity activity) {}

    private final void onActivityPreResume(Activity activity) {}
    private final void onActivityPostResume(Activity activity) {}

    private final void onActivityPreStop(Activity activity) {}

    private final void onActivityPreSaveState(Activity activity, Bundle savedInstanceState) {}
    private final void onActivityPostSaveState(Activity activity, Bundle savedInstanceState) {}
    /**
     * Returns false for both types here; subclasses override it so onActivityStopped can keep
     * treating the app as foreground while a view has window focus.
     */
    public boolean hasFocusedView() {
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Runs before the listener on each enabled transition; it is empty in both branches here and
     * is overridden by subclasses.
     */
    public void onForegroundChanged(boolean foreground) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outstate) {
        switch (type) {
            case 0:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (type) {
            case 0:
                // Only a background-to-foreground change is acted on; starting a second activity
                // while already in the foreground does nothing.
                if (!foreground) {
                    this.foreground = true;
                    if (this.enabled) {
                        onForegroundChanged(true);
                        VisibilityListener listener = (VisibilityListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    }
                }

                break;
            default:
                if (!foreground) {
                    this.foreground = true;
                    if (this.enabled) {
                        onForegroundChanged(true);
                        AppStateListener listener = (AppStateListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (type) {
            case 0:

                // Stopping one activity does not mean the app is hidden, since another activity
                // may be in front, so the process importance is queried rather than assuming
                // background.
                RunningAppProcessInfo info = new RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                // 100 == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                boolean foreground = (info.importance == 100) || this.hasFocusedView();
                // Notifies only on an actual change. Importance 100 keeps foreground true and
                // nothing fires; any other importance with no focused view flips it to false.
                if (this.foreground != foreground) {
                    this.foreground = foreground;
                    if (this.enabled) {
                        onForegroundChanged(foreground);
                        VisibilityListener listener = (VisibilityListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(foreground);
                        }
                    }
                }
                break;
            default:
                 // Reuses the info and foreground variables declared in case 0, because the whole
                 // switch block shares one scope.
                 info = new RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                foreground = (info.importance == 100) || this.hasFocusedView();
                if (this.foreground != foreground) {
                    this.foreground = foreground;
                    if (this.enabled) {
                        onForegroundChanged(foreground);
                        // Casting to AppStateListener is the only difference from the type-0
                        // branch.
                        AppStateListener listener = (AppStateListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(foreground);
                        }
                    }
                }
                break;
        }
    }
}
