/*
 * Logs each successful session callback from the Adjust SDK at debug level: first a fixed marker
 * line, then the session object's string form.
 */
package reader;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

/**
 * Logs Adjust sessions that were tracked.
 */
public final class ReaderFactory implements OnSessionTrackingSucceededListener {
    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        Log.d("MiaAdjust", "Session success callback called!");
        Log.d("MiaAdjust", "Session success data: " + success);
    }
}
