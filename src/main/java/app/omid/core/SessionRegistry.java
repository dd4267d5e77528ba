/*
 * Singleton with two raw lists of SessionEntry objects, read by the focus and foreground
 * notifiers.
 */
package app.omid.core;

import java.util.ArrayList;

public final class SessionRegistry
{
  public static final SessionRegistry instance = new SessionRegistry();

  public final ArrayList entries = new ArrayList();

  public final ArrayList viewEntries = new ArrayList();
}
