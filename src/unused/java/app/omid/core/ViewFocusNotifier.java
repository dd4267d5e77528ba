/*
 * Lifecycle tracker that answers focus queries and forwards foreground changes to ad pages.
 * hasFocusedView scans the view-bound entries of SessionRegistry for a live view with window
 * focus. onForegroundChanged sends setState "foregrounded" or "backgrounded" through the bridge to
 * every entry whose WebView is still referenced.
 */
package app.omid.core;

import android.view.View;

import app.omid.model.SessionEntry;
import app.omid.session.AdSession;
import app.viewability.LifecycleTracker;

import java.util.Collections;

public final class ViewFocusNotifier extends LifecycleTracker
{
  public static final ViewFocusNotifier instance = new ViewFocusNotifier( 1 );

  public ViewFocusNotifier( int type )
  {
    super( type );
  }

  @Override
  public final boolean hasFocusedView()
  {
    boolean hasFocusedView = false;
    for ( Object item : Collections.unmodifiableCollection( SessionRegistry.instance.viewEntries ) )
    {
      SessionEntry entry = ( SessionEntry ) item;
      View view = ( View ) entry.viewRef.get();
      // Entries whose view has been collected are skipped, and the first focused view ends the
      // scan.
      if ( view != null && view.hasWindowFocus() )
      {
        hasFocusedView = true;
        break;
      }
    }
    return hasFocusedView;
  }

  @Override
  public final void onForegroundChanged( boolean active )
  {
    for ( Object item : Collections.unmodifiableCollection( SessionRegistry.instance.entries ) )
    {
      SessionEntry entry = ( SessionEntry ) item;
      AdSession session = entry.adSession;
      // Sessions whose WebView has been collected get no state call.
      if ( session.webViewRef.get() != null )
      {
        String state = active ? "foregrounded" : "backgrounded";
        JavascriptExecutor.instance.callBridgeMethod( session.getWebView(), "setState", state, session.context );
      }
    }
  }
}
