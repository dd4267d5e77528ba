package app.tracking;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

/**
 * The app's part of the R8-merged EventHub (the library roles stay in src/unused): the Adjust
 * event-success listener and the shared instance the ad code touches.
 */
public final class EventHub implements OnEventTrackingSucceededListener {
    public static EventHub defaultInstance;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static EventHub getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new EventHub();
        }
        return defaultInstance;
    }

    @Override
    public final void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        Log.d("MiaAdjust", "Event success callback called!");
        Log.d("MiaAdjust", "Event success data: " + adjustEventSuccess.toString());
    }
}
