// Stand-in for Firebase Remote Config (firebase-config), which Maven does not serve:
// no server. The defaults the app sets are the values; fetchAndActivate completes at once
// with false (nothing new fetched). Getters convert as the SDK does (missing: false/0/"").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    /**
     * No Firebase setup is needed here, whereas the SDK's getInstance throws IllegalStateException
     * when the default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * The defaults are in place before the returned task exists, whereas the SDK applies them in
     * the background.
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            if (v != null) this.defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : v.toString());
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    /**
     * With nothing fetched, a key resolves only to an app default or to the static empty string,
     * whereas the SDK checks activated remote values first.
     */
    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String s = defaults.get(key);
        return s == null ? new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC) : new Value(s, VALUE_SOURCE_DEFAULT);
    }

    public boolean getBoolean(String key) {
        try { return getValue(key).asBoolean(); } catch (IllegalArgumentException e) { return DEFAULT_VALUE_FOR_BOOLEAN; }
    }

    public long getLong(String key) {
        try { return getValue(key).asLong(); } catch (IllegalArgumentException e) { return DEFAULT_VALUE_FOR_LONG; }
    }

    public double getDouble(String key) {
        try { return getValue(key).asDouble(); } catch (IllegalArgumentException e) { return DEFAULT_VALUE_FOR_DOUBLE; }
    }

    public String getString(String key) { return getValue(key).asString(); }

    private static final class Value implements FirebaseRemoteConfigValue {
        private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
        private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public String asString() { return value; }
        @Override public int getSource() { return source; }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            String s = value.trim();
            if (TRUE.matcher(s).matches()) return true;
            if (FALSE.matcher(s).matches()) return false;
            throw new IllegalArgumentException("[Value: " + s + "] cannot be interpreted as a boolean.");
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try { return Long.parseLong(value.trim()); } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try { return Double.parseDouble(value.trim()); } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }
    }
}
