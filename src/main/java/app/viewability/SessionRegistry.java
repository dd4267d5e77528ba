/*
 * A singleton holding two shared raw lists, trackedViews and watchers, which other classes
 * iterate.
 */
package app.viewability;

import java.util.ArrayList;

public final class SessionRegistry {

    public static final SessionRegistry INSTANCE = new SessionRegistry();

    public final ArrayList trackedViews = new ArrayList();
    public final ArrayList watchers = new ArrayList();
}
