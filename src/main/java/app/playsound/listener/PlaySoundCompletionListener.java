/*
 * Repeats the sound: when playback completes, the finished MediaPlayer is released and the
 * activity's playSound is called again.
 */
package app.playsound.listener;

import android.media.MediaPlayer;

import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

public final class PlaySoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaySoundActivity activity;

    public PlaySoundCompletionListener(PlaySoundActivity playSoundActivity) {
        this.activity = playSoundActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlaySoundActivity activity = this.activity;
        mediaPlayer.release();
        activity.playSound();
    }
}
