/*
 * Tracks app visibility and, on each hidden-to-visible change, stamps the current time onto every
 * watcher session while started is true. The static initializer builds the single instance with a
 * fresh AdSessionContext and a type-0 LifecycleTracker.
 */
package app.viewability;

import app.context.AdSessionContext;
import app.session.AdSession;
import cylalix.adsession.TrackedViewEntry;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class VisibilityTracker implements VisibilityListener {

    public boolean visible;
    public LifecycleTracker lifecycleTracker;

    public final static VisibilityTracker instance;
    public Date lastChangeTime;
    public boolean started;
    public AdSessionContext sessionConfig;

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // A repeated value, and any change to hidden, only records the state; only a false-to-true
        // change continues.
        if (this.visible == visible || !visible) {
            this.visible = visible;
            return;
        }
        Date now = new Date();
        // Only notify when the clock has moved past the last recorded change
        if (lastChangeTime == null || now.after(lastChangeTime)) {
            // lastChangeTime is updated even when started is false, so a later change is compared
            // against this time.
            lastChangeTime = now;
            if (this.started) {
                Iterator<TrackedViewEntry> observerIterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.watchers).iterator();
                while (observerIterator.hasNext()) {
                    AdSession session = observerIterator.next().observer;
                    Date at = lastChangeTime;
                    // Each session gets its own clone, so a session that changes its Date cannot
                    // alter lastChangeTime or another session's copy.
                    session.updateLastActivity(at != null ? (Date) at.clone() : null);
                }
            }
        }

        // Also reached when the clock has not moved past lastChangeTime, so the visible state is
        // kept even when no session is notified.
        this.visible = visible;
    }

    public VisibilityTracker() {
    }

    static {
        LifecycleTracker lifecycleTracker = new LifecycleTracker(0);
        VisibilityTracker visibilityTracker = new VisibilityTracker();
        visibilityTracker.sessionConfig = new AdSessionContext();
        visibilityTracker.lifecycleTracker = lifecycleTracker;
        instance = visibilityTracker;
    }
}
