/*
 * Extends LifecycleTracker to push foreground state into web views and to count a focused window
 * as foreground; the shared instance uses type 0.
 */
package app.viewability;

import android.view.View;
import android.webkit.WebView;

import app.session.AdSession;
import cylalix.adsession.TrackedViewEntry;

import java.util.Collections;
import java.util.Iterator;

public final class ForegroundCallbacks extends LifecycleTracker {
    public static final ForegroundCallbacks instance = new ForegroundCallbacks(0);
    public ForegroundCallbacks(int type) {
        super(type);
    }
    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Each registry element is assumed to be a TrackedViewEntry; any other element throws
        // ClassCastException here.
        Iterator<TrackedViewEntry> iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.trackedViews).iterator();
        while (iterator.hasNext()) {
            AdSession session = iterator.next().observer;
            // Skips sessions whose web view reference is empty, so no script is built for them.
            if (session.webViewRef.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                WebView webView = session.getWebView();
                // Calls the page's omidBridge.setState with "foregrounded" or "backgrounded" and
                // the session id.
                OmidBridge.INSTANCE.callMethod(webView, "setState", state, session.sessionId);
            }
        }
    }

    @Override
    public final boolean hasFocusedView() {
        // Scans the watchers and returns true at the first entry whose target view has window
        // focus; entries with a null target are skipped.
        Iterator<TrackedViewEntry> iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.watchers).iterator();
        while (iterator.hasNext()) {
            TrackedViewEntry entry = iterator.next();
            View view = (View) entry.target.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
