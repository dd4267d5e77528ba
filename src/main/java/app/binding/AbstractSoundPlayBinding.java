package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * One sound of the play-sound screen's list (item_sound_play). layoutSoundPlay is the row's root
 * view. Passes 0 to super because it has no child binding.
 */
public abstract class AbstractSoundPlayBinding extends AppViewDataBinding {
    public final ImageView imageSoundPlay;
    public final LinearLayout layoutSoundPlay;

    public AbstractSoundPlayBinding(Object bindingComponent, View view, ImageView imageView,
                                    LinearLayout linearLayout) {
        super(view, 0, bindingComponent);
        this.imageSoundPlay = imageView;
        this.layoutSoundPlay = linearLayout;
    }
}
