/*
 * Receives two Adjust SDK callbacks, attribution changes and failed session tracking, and only
 * logs each one at debug level: a fixed marker line, then the object's string form.
 */
package session;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;

/**
 * Logs Adjust's attribution changes and failed sessions.
 */
public final class AdSessionContext implements OnAttributionChangedListener, OnSessionTrackingFailedListener {
    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("MiaAdjust", "Attribution callback called!");
        Log.d("MiaAdjust", "Attribution: " + attribution);
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
        Log.d("MiaAdjust", "Session failure callback called!");
        Log.d("MiaAdjust", "Session failure data: " + failure);
    }
}
