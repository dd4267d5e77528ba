package player;

import android.media.MediaPlayer;

/**
 * Starts a player once it is prepared (kind 1: the sound screen's preview).
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public PlayerPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (kind == 1) {
            player.start();
        }
    }
}
