/*
 * Adds nothing to the base session, so initWebView stays a no-op.
 */
package app.session;

public final class NativeAdSession extends app.session.AdSession {

   public NativeAdSession(String sessionId) {
      super(sessionId);
   }

}
