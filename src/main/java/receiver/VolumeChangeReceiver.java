/*
 * Keeps the sound screen's volume bar and stored volume in step with the hardware volume. On a
 * volume-change broadcast it reads the current STREAM_MUSIC level, moves the activity's seek bar
 * to that level and saves it in the activity's prefs.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

/**
 * The hardware volume keys on the sound screen (kind 8): the volume bar follows the stream
 * volume, which is saved as key_volume_state.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final PlaySoundActivity activity;
    public final int kind;

    public VolumeChangeReceiver(PlaySoundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An instance built with any other kind ignores every broadcast.
        if (kind == 8 && "android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            activity.getBinding().seekBarVolume.setProgress(volume);
            // apply() writes to disk asynchronously, so the stored level can briefly lag the bar.
            activity.getPrefs().edit().putInt("key_volume_state", volume).apply();
        }
    }
}
