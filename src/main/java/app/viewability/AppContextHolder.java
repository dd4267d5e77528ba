/*
 * A singleton that holds one mutable Android Context field, which other classes can set and read.
 */
package app.viewability;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    public Context appContext;
}
