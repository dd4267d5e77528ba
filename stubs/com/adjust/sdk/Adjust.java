// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which Maven does not serve here:
// onCreate only records the config; nothing is tracked or sent.
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static void onResume() {}

    public static void onPause() {}
}
