/*
 * Writes each click event to the debug log and sends it to the EventLogger singleton as screenName
 * + "_click_" + eventName with a null first argument.
 */
package tracking;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import analytics.EventLogger;

public final class TrackingHelper {
    public static final TrackingHelper INSTANCE;

    public final void logEvent(String screenName, String eventName) {
        // Only eventName is checked; a null screenName is concatenated as "null".
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Log.d("ExampleTrackingHelper", "logEvent: " + screenName + " click " + eventName);
        EventLogger.getInstance().logEvent(null, screenName + "_click_" + eventName);
    }

    static {
        INSTANCE = new TrackingHelper();
        // Makes sure the tracker is set up when this class loads.
        EventLogger.getInstance();
    }
}
