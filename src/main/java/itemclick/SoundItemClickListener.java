package itemclick;

import com.galnero.phone.itg.clap.findphone.models.SoundModel;
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A pick in the sound screen's list (kind 2): that sound becomes the previewed one, with its name
 * and animation; a playing preview goes on with the new sound.
 */
public final class SoundItemClickListener extends Lambda<Unit> implements Function2<SoundModel, Integer, Unit> {
    public final PlaySoundActivity activity;
    public final int kind;

    public SoundItemClickListener(PlaySoundActivity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SoundModel sound, Integer position) {
        if (kind == 2) {
            activity.position = position;
            activity.getBinding().tvNameSound.setText(activity.getString(sound.getNameSound()));
            activity.getBinding().lottieView.setAnimation(sound.getLottieFileSound());
            activity.getBinding().lottieView.setProgress(0.5f);
            if (activity.isPlaying) {
                activity.playSound();
            }
        }
        return Unit.INSTANCE;
    }
}
