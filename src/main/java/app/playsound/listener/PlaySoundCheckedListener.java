/*
 * Handles the toggle switches on the sound-play screen, with the int type given at construction
 * picking which switch an instance serves. Type 0 stores the flash flag and type 1 the sound flag
 * in the activity's public fields; any other value stores the vibration flag. Type 1 also changes
 * the look of the volume seek bar, and turning sound on re-enables the four duration buttons. The
 * flags are only kept in the activity here; PlaySoundClickListener's apply branch is what writes
 * them to preferences.
 */
package app.playsound.listener;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import app.binding.BaseSettingBinding;

public final class PlaySoundCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged: 0 is flash, 1 is sound, and every other value,
     * including unexpected ones, toggles vibration.
     */
    public final int type;
    public final PlaySoundActivity activity;

    public PlaySoundCheckedListener(PlaySoundActivity playSoundActivity, int type) {
        this.type = type;
        this.activity = playSoundActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PlaySoundActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                activity.flashEnabled = isChecked;
                return;
            }
            case 1: {
                activity.soundEnabled = isChecked;
                // Turning sound off disables the volume seek bar and swaps in the off-style
                // progress and thumb drawables; this branch does not touch the duration buttons.
                if (!isChecked) {
                    activity.getBinding().seekBarVolume.setEnabled(false);
                    BaseSettingBinding binding = activity.getBinding();
                    Drawable progressDrawable = activity.getDrawable(R.drawable.seekbar_style_off);
                    binding.seekBarVolume.setProgressDrawable(progressDrawable);
                    BaseSettingBinding thumbBinding = activity.getBinding();
                    Drawable thumbDrawable = activity.getDrawable(R.drawable.custom_thumb_setting_off);
                    thumbBinding.seekBarVolume.setThumb(thumbDrawable);
                } else {
                    // Turning sound on restores the normal seek bar drawables and makes all four
                    // duration buttons enabled and clickable again.
                    activity.getBinding().seekBarVolume.setEnabled(true);
                    BaseSettingBinding binding = activity.getBinding();
                    Drawable progressDrawable = activity.getDrawable(R.drawable.seekbar_style);
                    binding.seekBarVolume.setProgressDrawable(progressDrawable);
                    BaseSettingBinding thumbBinding = activity.getBinding();
                    Drawable thumbDrawable = activity.getDrawable(R.drawable.custom_thumb_setting);
                    thumbBinding.seekBarVolume.setThumb(thumbDrawable);
                    activity.getBinding().tv15s.setEnabled(true);
                    activity.getBinding().tv15s.setClickable(true);
                    activity.getBinding().tv30s.setEnabled(true);
                    activity.getBinding().tv30s.setClickable(true);
                    activity.getBinding().tv60s.setEnabled(true);
                    activity.getBinding().tv60s.setClickable(true);
                    activity.getBinding().tv120s.setEnabled(true);
                    activity.getBinding().tv120s.setClickable(true);
                    // Highlight the currently selected duration again.
                    switch (activity.durationState) {
                        // durationState 1 to 4 maps to the 15s, 30s, 60s and 120s buttons, as set
                        // by PlaySoundClickListener; 0 or any other value highlights none. Only
                        // the background is set here, and the other buttons' backgrounds are left
                        // as they are.
                        case 1:
                            activity.getBinding().tv15s.setBackgroundResource(R.drawable.bg_duration_active);
                            break;
                        case 2:
                            activity.getBinding().tv30s.setBackgroundResource(R.drawable.bg_duration_active);
                            break;
                        case 3:
                            activity.getBinding().tv60s.setBackgroundResource(R.drawable.bg_duration_active);
                            break;
                        case 4:
                            activity.getBinding().tv120s.setBackgroundResource(R.drawable.bg_duration_active);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                activity.vibrationEnabled = isChecked;
                return;
            }
        }
    }
}
