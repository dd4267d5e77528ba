/*
 * Reads ad switches and ad timing from Firebase Remote Config and keeps an in-app default for each
 * key. The getters share the static initialized flag and the remoteConfig handle, and none of them
 * assigns either. Each getter returns a fallback while initialized is false. Each one also turns
 * any exception into a fallback, including the one raised when remoteConfig is still null, so
 * callers never see a throw. getTimeShowInterHome also writes the fetched value into AppConfig, so
 * later fallbacks reuse the last remote value.
 */
package app.ads2;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.di.AppConfig;

public abstract class AdRemoteConfig {
    // Default values for the remote config keys
    public static final HashMap<String, Object> defaults = MapsKt.hashMapOf(new Pair[]{new Pair("on_native_language_new", Boolean.TRUE), new Pair("on_native_home_new", Boolean.TRUE), new Pair("on_native_on_boarding_new", Boolean.TRUE), new Pair("on_native_permission_new", Boolean.TRUE), new Pair("on_native_inter_splash_new", Boolean.TRUE), new Pair("on_banner_home_new", Boolean.TRUE), new Pair("on_banner_detail_new", Boolean.TRUE), new Pair("on_inter_click_new", Boolean.TRUE), new Pair("time_show_inter_home_new", AppConfig.timeShowInterHome), new Pair("rate_app_new", Boolean.TRUE), new Pair("on_native_exit_new", Boolean.TRUE), new Pair("on_native_detail_new", Boolean.TRUE), new Pair("on_inter_back_new", Boolean.TRUE), new Pair("on_inter_apply_new", Boolean.FALSE), new Pair("on_show_dialog_consent", Boolean.TRUE), new Pair("time_show_inter_click_new", Long.valueOf(AppConfig.timeShowInterClick)), new Pair("on_banner_permission", Boolean.TRUE)});
    /**
     * Every getter checks this flag first, and none of them touches remoteConfig while it is
     * false.
     */
    public static boolean initialized;
    public static AdPlaceholder appConfigFlags;
    public static FirebaseRemoteConfig remoteConfig;
    // The splash that set remoteConfig up.
    public static Context context;

    /**
     * Returns false before initialization, when remoteConfig is null, or when the read fails;
     * otherwise it returns the remote value of on_inter_apply_new.
     */
    public static boolean isInterApplyEnabled() {
        try {
            if (!initialized) {
                return false;
            }
            FirebaseRemoteConfig config = remoteConfig;
            if (config != null) {
                return config.getBoolean("on_inter_apply_new");
            }
            // This call throws Kotlin's UninitializedPropertyAccessException, and the catch below
            // turns it into false, so the throw null after it is never reached. The other getters
            // use the same pattern.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNativeLanguageEnabled() {
        try {
            if (!initialized) {
                return false;
            }
            FirebaseRemoteConfig config = remoteConfig;
            if (config != null) {
                return config.getBoolean("on_native_language_new");
            }
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNativeOnBoardingEnabled() {
        try {
            if (!initialized) {
                return false;
            }
            FirebaseRemoteConfig config = remoteConfig;
            if (config != null) {
                return config.getBoolean("on_native_on_boarding_new");
            }
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike the other boolean getters, this returns true before initialization; once initialized,
     * a null remoteConfig or a failed read gives false.
     */
    public static boolean isConsentDialogEnabled() {
        try {
            if (!initialized) {
                return true;
            }
            FirebaseRemoteConfig config = remoteConfig;
            if (config != null) {
                return config.getBoolean("on_show_dialog_consent");
            }
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Example: a remote value of 5 is cast to int, stored in AppConfig.timeShowInterHome and
     * returned, so a later call made before initialization returns 5 instead of 3. The cast from
     * long to int keeps only the low 32 bits.
     */
    public static int getTimeShowInterHome() {
        try {
            if (!initialized) {
                return AppConfig.timeShowInterHome;
            }
            FirebaseRemoteConfig config = remoteConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            int number = (int) config.getLong("time_show_inter_home_new");
            AppConfig.timeShowInterHome = number;
            return number;
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the last stored value, which is the remote one if an earlier call
            // succeeded.
            return AppConfig.timeShowInterHome;
        }
    }
}
