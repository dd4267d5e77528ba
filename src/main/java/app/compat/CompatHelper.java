/*
 * Wraps single platform calls in static methods so callers reach them through one class. Both
 * channel methods use the same fixed channel id, so a channel built by createDefaultChannel and
 * registered elsewhere is the one getDefaultChannel later finds.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.os.VibrationEffect;

public abstract class CompatHelper {
    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createDefaultChannel(String caption) {
        return new NotificationChannel("fcm_fallback_notification_channel", caption, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static VibrationEffect createVibration(long[] pattern) {
        // A repeat index of -1 plays the waveform once with no loop. The pattern alternates off
        // and on durations in milliseconds, starting with off.
        return VibrationEffect.createWaveform(pattern, -1);
    }

    public static void doNothing() {
    }

    public static void clipCanvasOut(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
