/*
 * Captures a view's canonical class name and wraps the view in a WeakValue, alongside an
 * obstruction reason; sessionId is set to null at construction.
 */
package app.viewability;

import android.view.View;

import app.ref.WeakValue;
import cylalix.adsession.ObstructionReason;

public final class ViewSession {
    public final ObstructionReason config;
    public final String sessionId;
    public final String viewClassName;
    public final WeakValue viewReference;

    public ViewSession(View view, ObstructionReason purpose) {
        this.viewReference = new WeakValue(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.config = purpose;
        this.sessionId = null;
    }
}
