/*
 * Receives Adjust's callback for events that failed to track and writes each failure to the debug
 * log under the tag MiaAdjust.
 */
package policy;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

/**
 * Logs Adjust events that failed to track.
 */
public final class DelayPolicy implements OnEventTrackingFailedListener {
    public final int kind;

    public DelayPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
        Log.d("MiaAdjust", "Event failure callback called!");
        // The concatenation prints the failure through its toString.
        Log.d("MiaAdjust", "Event failure data: " + failure);
    }
}
