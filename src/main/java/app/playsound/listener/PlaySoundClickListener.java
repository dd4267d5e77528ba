/*
 * Handles the clicks on the sound-play screen, one instance per button, with the int type picking
 * the action. The apply action stores the activity's flash, sound and vibration flags under their
 * preference keys, returns RESULT_OK with the position extra, then either shows an interstitial ad
 * or finishes at once. Play/pause keeps the Lottie animation, the play icon and the isPlaying flag
 * in step. The four duration actions each clear the old selection, highlight one button, set
 * durationState to 1 through 4 and store the matching seconds: 15, 30, 60 or 120.
 */
package app.playsound.listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import ads.AdHandler;
import ads.AdListenerWrapper;
import ads.state.InterstitialState;

import app.ads2.AdManager;
import app.binding.BaseSettingBinding;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import prefs.Prefs;

import tracking.TrackingHelper;

public final class PlaySoundClickListener implements View.OnClickListener {
    /**
     * 0 apply, 1 back, 2 play/pause, 3 to 5 the 15s, 30s and 60s buttons; any other value falls to
     * the 120s branch.
     */
    public final int type;
    public final PlaySoundActivity activity;

    public PlaySoundClickListener(PlaySoundActivity playSoundActivity, int type) {
        this.type = type;
        this.activity = playSoundActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaySoundActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                TrackingHelper.INSTANCE.logEvent("PlaySoundActivity", "apply");
                SharedPreferences flashPreferences = activity.getPrefs();
                Prefs.put("key_flash_state", activity.flashEnabled, flashPreferences);
                SharedPreferences soundPreferences = activity.getPrefs();
                Prefs.put("key_sound_state", activity.soundEnabled, soundPreferences);
                SharedPreferences vibrationPreferences = activity.getPrefs();
                Prefs.put("key_vibration_state", activity.vibrationEnabled, vibrationPreferences);
                // The caller gets the activity's position back under KEY_SEND_POSITION; -1 is the
                // value of Activity.RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("KEY_SEND_POSITION", activity.position);
                activity.setResult(-1, intent);
                InterstitialState interstitial = AdManager.nativeLanguageAd;
                // The ad is shown only when the cached state exists and holds a loaded ad. On that
                // path this method does not call finish itself; without an ad, the activity
                // finishes straight away.
                if (interstitial != null && interstitial.ad != null) {
                    Log.d("TestUser", "OK");
                    AdHandler.getInstance();
                    InterstitialState current = AdManager.nativeLanguageAd;
                    AdListenerWrapper listener = new AdListenerWrapper(activity, 2);
                    AdHandler.showInterstitial(activity, current, listener);
                } else {
                    Log.d("TestUser", "OK null");
                    activity.finish();
                }
                return;
            }
            case 1: {
                if (activity.showAdsOnBack) {
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            }
            case 2: {
                // isPlaying is flipped only after the branch, so it ends up holding the state just
                // switched to. For example, false starts the animation, shows the pause icon,
                // starts the sound and becomes true.
                if (!activity.isPlaying) {
                    activity.getBinding().lottieView.playAnimation();
                    activity.getBinding().imagePlay.setImageResource(R.drawable.ic_pause_sound);
                    activity.playSound();
                } else {
                    activity.getBinding().lottieView.pauseAnimation();
                    activity.getBinding().imagePlay.setImageResource(R.drawable.ic_play_sound);
                    activity.stopSound();
                }
                activity.isPlaying = !activity.isPlaying;
                return;
            }
            case 3: {
                // resetDurationButtons runs first so the previous choice is cleared before this
                // button gets the active background and white text. durationState keeps the index
                // 1 while the preference keeps the seconds, 15.
                activity.resetDurationButtons();
                activity.getBinding().tv15s.setBackgroundResource(R.drawable.bg_duration_active);
                BaseSettingBinding binding = activity.getBinding();
                int color = ContextCompat.getColor(activity, R.color.white);
                binding.tv15s.setTextColor(color);
                activity.durationState = 1;
                SharedPreferences preferences = activity.getPrefs();
                Prefs.put("key_duration_state", 15, preferences);
                return;
            }
            case 4: {
                // Same steps as the 15s branch, with durationState 2 and 30 seconds stored.
                activity.resetDurationButtons();
                activity.getBinding().tv30s.setBackgroundResource(R.drawable.bg_duration_active);
                BaseSettingBinding binding = activity.getBinding();
                int color = ContextCompat.getColor(activity, R.color.white);
                binding.tv30s.setTextColor(color);
                activity.durationState = 2;
                SharedPreferences preferences = activity.getPrefs();
                Prefs.put("key_duration_state", 30, preferences);
                return;
            }
            case 5: {
                // Same steps again, with durationState 3 and 60 seconds stored.
                activity.resetDurationButtons();
                activity.getBinding().tv60s.setBackgroundResource(R.drawable.bg_duration_active);
                BaseSettingBinding binding = activity.getBinding();
                int color = ContextCompat.getColor(activity, R.color.white);
                binding.tv60s.setTextColor(color);
                activity.durationState = 3;
                SharedPreferences preferences = activity.getPrefs();
                Prefs.put("key_duration_state", 60, preferences);
                return;
            }
            default: {
                // Reached for type 6 and any other value not matched above; it selects 120s and
                // stores durationState 4.
                activity.resetDurationButtons();
                activity.getBinding().tv120s.setBackgroundResource(R.drawable.bg_duration_active);
                BaseSettingBinding binding = activity.getBinding();
                int color = ContextCompat.getColor(activity, R.color.white);
                binding.tv120s.setTextColor(color);
                activity.durationState = 4;
                SharedPreferences preferences = activity.getPrefs();
                Prefs.put("key_duration_state", 120, preferences);
                return;
            }
        }
    }
}
