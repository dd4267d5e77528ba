package cylalix.adsession;

import android.view.View;

import app.html.HtmlScriptInjector;

/**
 * An ad session to which the ad view and friendly obstructions are registered,
 * and which can be started, finished and cleaned up.
 */
public abstract class AdSession {

    /**
     * Create a Session
     *
     * @param account configuration of the session
     * @param adSessionContext context of the session
     * @return the new session
     * @throws IllegalStateException if the OM SDK is not activated yet
     */
    public static TrackedViewEntry createSession(AdSessionImpl account, session.SessionContext adSessionContext) {
        // Creation is refused until the injector reports active. Callers get IllegalStateException
        // and no session object.
        if (!HtmlScriptInjector.instance.active) {
            throw new IllegalStateException("Method called before OM SDK activation");
        } else {
            // Each call builds a new entry. Nothing here reuses or tracks earlier sessions.
            return new TrackedViewEntry(account, adSessionContext);
        }
    }

    /**
     * Registers the view that shows the ad.
     * @param mediaViewWrapper the ad view
     */
    public abstract void registerAdView(View mediaViewWrapper);

    public abstract void start();
    public abstract void finish();
    public abstract void cleanup();

    /**
     * Declare obstruction for the reason and view.
     * @param obstructionView - the view covering the ad.
     * @param reason - why the view covers the ad.
     */
    public abstract void addFriendlyObstruction(View obstructionView, ObstructionReason reason);

}
