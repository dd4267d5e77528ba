package app.omid.core;

/**
 * Receives app visibility changes; each implementation decides what becoming active triggers.
 */
public interface AppStateListener
{
  // Called when the app becomes active or inactive
  void onVisibilityChanged( boolean active );
}
