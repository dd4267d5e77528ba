/*
 * AdSession subtype that adds nothing beyond its opaque id constructor.
 */
package app.omid.session;

public final class NativeAdSession extends AdSession
{
  public NativeAdSession( String opaqueId )
  {
    super( opaqueId );
  }
}
