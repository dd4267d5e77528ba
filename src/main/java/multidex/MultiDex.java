package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The install step of the multidex support library that GlobalApp.attachBaseContext inlines; the
 * installation itself is the real library's.
 */
public final class MultiDex {
    public static final Set<File> installedApk = new HashSet<>();

    /** ART (VM version 2.1 and later) loads every dex file of the APK by itself. */
    public static final boolean isVmMultidexCapable = isVmCapable(System.getProperty("java.vm.version"));

    static boolean isVmCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        synchronized (installedApk) {
            if (installedApk.add(sourceApk)) {
                androidx.multidex.MultiDex.install(context);
            }
        }
    }
}
