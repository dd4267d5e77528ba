/*
 * Process-wide singleton holding an Android Context, read when WebViews are created.
 */
package app.omid.core;

import android.content.Context;

public final class AppContextHolder
{
  public static final AppContextHolder instance = new AppContextHolder();

  public        Context context;
}
