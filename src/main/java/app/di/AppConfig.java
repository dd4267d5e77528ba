/*
 * Static timing tables and ad defaults, plus an accessor for the application context.
 * AdRemoteConfig reads timeShowInterHome and timeShowInterClick for its defaults, and overwrites
 * timeShowInterHome with fetched values.
 */
package app.di;

import android.content.Context;

import com.galnero.phone.itg.clap.findphone.app.GlobalApp;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppConfig {
    /**
     * final fixes only the array references, so callers can still write the elements. nativeDelays
     * has ten entries of 500, and bannerDelays has 500 only at indices 4 and 5.
     */
    public static final Integer[] nativeDelays = {500, 500, 500, 500, 500, 500, 500, 500, 500, 500};
    public static final Integer[] bannerDelays = {100, 100, 100, 100, 500, 500, 100, 100, 100, 100};
    public static final Integer[] interDelays = {100, 200, 100, 200, 100, 200};
    public static final long[] interDurations = {0, 400, 200, 400, 200, 400};
    public static final long[] clickDurations = {0, 100, 100, 100, 100, 100, 500};
    public static final long[] backDurations = {0, 500};
    public static final long[] applyDurations = {0, 300, 300, 300, 600, 600, 600, 1200};
    public static int timeShowInterHome = 3;
    public static long timeShowInterClick = 15000;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when GlobalApp.appContext is still
     * null; the throw null after it is never reached.
     */
    public static Context getAppContext() {
        Context context = GlobalApp.appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
