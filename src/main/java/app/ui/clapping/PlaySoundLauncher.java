/*
 * Runs through the AdCallback next-action hook once an interstitial flow ends, and opens the sound
 * player with the fragment's sound list and a start index. It then stamps AdManager.lastShowTime
 * with the current time, and the click handlers compare that value with the show interval to space
 * out the next ad.
 */
package app.ui.clapping;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import ads.callback.AdCallback;


import app.ads2.AdManager;

public final class PlaySoundLauncher extends AdCallback {
    public final int type;
    public final FragmentActivity activity;
    public final ClappingFragment fragment;
    public final int position;

    public PlaySoundLauncher(FragmentActivity fragmentActivity, ClappingFragment clappingFragment, int position, int type) {
        super(0);
        this.type = type;
        this.activity = fragmentActivity;
        this.fragment = clappingFragment;
        this.position = position;
    }

    @Override // ads.callback.AdCallback
    public final void onNextAction() {
        // Type 0 passes the position unchanged; any other type adds the fragment's splitIndex, so
        // position 2 with splitIndex 5 opens item 7 of sounds. Unlike the direct launch, no
        // key_send_back_show_ads extra is added here.
        switch (this.type) {
            case 0:
                Intent intent = new Intent(this.activity, PlaySoundActivity.class);
                intent.putParcelableArrayListExtra("KEY_SEND_LIST_SOUND", this.fragment.sounds);
                intent.putExtra("KEY_SEND_POSITION", this.position);
                this.fragment.permissionLauncher.launch(intent);
                AdManager.lastShowTime = System.currentTimeMillis();
                return;
            default:
                Intent intent2 = new Intent(this.activity, PlaySoundActivity.class);
                intent2.putParcelableArrayListExtra("KEY_SEND_LIST_SOUND", this.fragment.sounds);
                intent2.putExtra("KEY_SEND_POSITION", this.position + this.fragment.splitIndex);
                this.fragment.permissionLauncher.launch(intent2);
                AdManager.lastShowTime = System.currentTimeMillis();
                return;
        }
    }
}
