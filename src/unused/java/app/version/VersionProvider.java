/*
 * Shared singleton whose getValue returns AppState.getValue on each call, caching nothing.
 */
package app.version;

import app.core.AppState;

public final class VersionProvider {

    public static final VersionProvider instance = new VersionProvider();

    public int getValue() {
        return AppState.getValue();
    }
}
