/*
 * Handles seek bar events in one of three ways chosen by mode. Each mode casts target to its own
 * type when an event arrives, so a target of the wrong type fails with ClassCastException at the
 * first event. Sensitivity is saved only when tracking stops, while both volume modes act on every
 * progress change.
 */
package app.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import kotlin.jvm.internal.Intrinsics;

import ads.callback.AdCallback;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0: sensor sensitivity on a SettingFragment, 1: stream volume on an AudioManager, otherwise: PlaySoundActivity volume
    public final int mode;
    /**
     * Cast per mode to SettingFragment, AudioManager or PlaySoundActivity; nothing checks its type
     * at construction.
     */
    public final Object target;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onProgressUpdate(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onTrackStart(SeekBar seekBar) {
    }

    private final void onTrackStop(SeekBar seekBar) {
    }

    private final void onTrackProgress(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Kotlin's null check throws on a null seek bar, even though the bar is not used
                // afterwards.
                Intrinsics.checkNotNull(seekBar, "arg0");
                ((AudioManager) this.target).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                return;
            default:
                // A null seek bar stores volume 0. The bar sets the music stream as well.
                AdCallback.putInt("key_volume_state", seekBar != null ? seekBar.getProgress() : 0, ((PlaySoundActivity) this.target).getPrefs());
                ((AudioManager) ((PlaySoundActivity) this.target).getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                // In mode 1 only the null check happens when tracking starts; mode 0 and the
                // default do nothing here.
                Intrinsics.checkNotNull(seekBar, "arg0");
                break;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                // Inverts the bar into a stored value that falls by 100 per step: progress 0
                // stores 500, progress 2 stores 300, and a null bar also stores 500.
                int progress = 500 - (seekBar != null ? seekBar.getProgress() * 100 : 0);
                SharedPreferences preferences = ((SettingFragment) this.target).getPrefs();
                AdCallback.putInt("key_sensor_value", progress, preferences);
                return;
            case 1:
                Intrinsics.checkNotNull(seekBar, "arg0");
                return;
            default:
                return;
        }
    }
}
