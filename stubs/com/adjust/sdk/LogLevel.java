// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), which Maven does not serve here:
// the log levels, with the SDK's own spelling SUPRESS.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7), SUPRESS(8);

    final int androidLogLevel;

    LogLevel(int androidLogLevel) { this.androidLogLevel = androidLogLevel; }

    public int getAndroidLogLevel() { return androidLogLevel; }
}
