package analytics;

import android.util.Log;

/**
 * The app's event log: screens, clicks, consent and ad steps are reported here by name.
 */
public final class EventLogger {
    private static EventLogger instance;

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    /** The first argument is the event's parameters; the app passes none. */
    public void logEvent(Object params, String name) {
        Log.d("EventLogger", name);
    }
}
