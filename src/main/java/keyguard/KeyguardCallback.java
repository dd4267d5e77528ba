package keyguard;

import android.app.KeyguardManager;
import android.util.Log;

/**
 * Hears how the alarm screen's request to dismiss the lock screen ended.
 */
public final class KeyguardCallback extends KeyguardManager.KeyguardDismissCallback {
    @Override
    public void onDismissSucceeded() {
        Log.d("AlarmActivity", "keyguard dismissed");
    }

    @Override
    public void onDismissError() {
        Log.d("AlarmActivity", "keyguard dismiss error");
    }

    @Override
    public void onDismissCancelled() {
        Log.d("AlarmActivity", "keyguard dismiss cancelled");
    }
}
