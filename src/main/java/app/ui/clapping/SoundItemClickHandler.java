/*
 * Handles a tap on a sound item, given as model and index, by either showing the home interstitial
 * first or opening the sound player directly. The ad path needs three things: a loaded ad, the
 * minimum interval since AdManager.lastShowTime having passed, and an odd value in the fragment's
 * counter lastPosition. On that path, PlaySoundLauncher opens the player after the ad. Mode 0 uses
 * the index as is; any other mode adds splitIndex. Every call increments lastPosition, ad or not,
 * so while the other conditions hold, taps alternate between a direct open and an ad.
 */
package app.ui.clapping;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.models.SoundModel;
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import ads.AdHandler;

import ads.state.InterstitialState;

import app.ads2.AdManager;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SoundItemClickHandler extends Lambda implements Function2 {
    public final int mode;
    public final ClappingFragment fragment;

    public SoundItemClickHandler(ClappingFragment fragment, int mode) {
        // Arity 2 covers the item and its index.
        super(2);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        switch (mode) {
            case 0:
                SoundModel model = (SoundModel) item;
                int position = ((Number) index).intValue();
                // Throws on a null model before any ad or launch work starts.
                Intrinsics.checkNotNullParameter(model, "model");
                InterstitialState currentAd = AdManager.nativeHomeAd;
                // Example: with lastShowTime at 10,000 ms, an interval of 30,000 ms and now at
                // 45,000 ms, 10,000 <= 15,000 holds, so enough time has passed; a lastPosition of
                // 3 is odd, so the ad path is taken.
                if (currentAd != null && currentAd.ad != null && AdManager.lastShowTime <= System.currentTimeMillis() - AdManager.showIntervalMillis && this.fragment.lastPosition % 2 == 1) {
                    FragmentActivity activity = this.fragment.getActivity();
                    // With no attached activity nothing is launched, yet lastPosition still
                    // advances below.
                    if (activity != null) {
                        AdHandler.getInstance().showInterstitial(activity, AdManager.nativeHomeAd, new PlaySoundLauncher(activity, this.fragment, position, 0));
                    }
                } else {

                    Intent intent = new Intent(this.fragment.getActivity(), PlaySoundActivity.class);
                    intent.putParcelableArrayListExtra("KEY_SEND_LIST_SOUND", this.fragment.sounds);
                    intent.putExtra("KEY_SEND_POSITION", position);
                    // Marks a launch that had no ad in front of it; the PlaySoundLauncher path
                    // leaves this extra out.
                    intent.putExtra("key_send_back_show_ads", true);
                    this.fragment.permissionLauncher.launch(intent);
                }
                this.fragment.lastPosition = this.fragment.lastPosition + 1;
                return Unit.INSTANCE;
            default:
                SoundModel model2 = (SoundModel) item;
                int position2 = ((Number) index).intValue();
                Intrinsics.checkNotNullParameter(model2, "model");
                InterstitialState currentAd2 = AdManager.nativeHomeAd;
                if (currentAd2 != null && currentAd2.ad != null && AdManager.lastShowTime <= System.currentTimeMillis() - AdManager.showIntervalMillis && this.fragment.lastPosition % 2 == 1) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        AdHandler.getInstance().showInterstitial(activity2, AdManager.nativeHomeAd, new PlaySoundLauncher(activity2, this.fragment, position2, 1));
                    }
                } else {

                    // This branch builds the intent from getContext(), the first branch from
                    // getActivity(); both are the hosting activity.
                    Context context = this.fragment.getContext();
                    Intent intent2 = new Intent(context, PlaySoundActivity.class);
                    intent2.putParcelableArrayListExtra("KEY_SEND_LIST_SOUND", this.fragment.sounds);
                    // Indexes here count from splitIndex within sounds, so index 0 with splitIndex
                    // 4 starts the player at item 4.
                    intent2.putExtra("KEY_SEND_POSITION", position2 + this.fragment.splitIndex);
                    intent2.putExtra("key_send_back_show_ads", true);
                    this.fragment.permissionLauncher.launch(intent2);
                }
                this.fragment.lastPosition = this.fragment.lastPosition + 1;
                return Unit.INSTANCE;
        }
    }
}
