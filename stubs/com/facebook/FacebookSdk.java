// Stand-in for the Facebook core SDK (com.facebook.android:facebook-core), not used for real here:
// it accepts the client token and the initialization call, and does nothing else.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile String clientToken;
    private static volatile boolean initialized;

    private FacebookSdk() {}

    public static void setClientToken(String token) { clientToken = token; }

    public static String getClientToken() { return clientToken; }

    @Deprecated
    public static synchronized void sdkInitialize(Context applicationContext) { initialized = true; }

    public static boolean isInitialized() { return initialized; }
}
