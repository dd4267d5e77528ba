/*
 * Tracks whether the app is active and timestamps each switch from inactive to active. On that
 * switch it records the current time, but only if it is later than the last recorded one. When
 * notifyEntries is set, it then pushes that time to the ad session of every view-bound entry in
 * SessionRegistry. The static block builds the singleton with a new tracker and session context.
 */
package app.omid.core;

import app.omid.context.AdSessionContext;
import app.omid.model.SessionEntry;
import app.viewability.LifecycleTracker;

import java.util.Collections;
import java.util.Date;

public final class ForegroundNotifier implements AppStateListener
{
  public static final ForegroundNotifier instance;

  public AdSessionContext lock;

  public LifecycleTracker listener;
  public Date             lastUpdate;
  public boolean          foreground;
  public boolean          notifyEntries;

  static
  {
    LifecycleTracker   tracker  = new LifecycleTracker( 1 );
    ForegroundNotifier notifier = new ForegroundNotifier();
    notifier.lock     = new AdSessionContext();
    notifier.listener = tracker;
    instance          = notifier;
  }

  @Override
  public final void onVisibilityChanged( boolean active )
  {
    if ( !foreground && active )
    {
      Date mayBeLastUpdate = new Date();

      if ( lastUpdate == null || mayBeLastUpdate.after( lastUpdate ) )
      {
        lastUpdate = mayBeLastUpdate;

        if ( notifyEntries )
        {
          // The unmodifiable wrapper is a read-only view, not a copy, so the loop sees the live
          // list.
          for ( Object item : Collections.unmodifiableCollection( SessionRegistry.instance.viewEntries ) )
          {
            SessionEntry entry = ( SessionEntry ) item;
            // Each session gets its own clone, since Date is mutable and a shared instance would
            // let a session change the notifier's timestamp.
            entry.adSession.setLastUpdate( lastUpdate != null ? ( Date ) lastUpdate.clone() : null );
          }
        }
      }
    }

    // Updated on every call, so a repeated true is not treated as a new activation.
    this.foreground = active;
  }
}
