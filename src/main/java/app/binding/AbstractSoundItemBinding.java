package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * One sound of the clapping page's lists (item_sound). itemRoot is the row's root view. Passes 0
 * to super because it has no child binding.
 */
public abstract class AbstractSoundItemBinding extends AppViewDataBinding {
    public final ImageView imageSound;
    public final TextView textSound;
    public final LinearLayout itemRoot;

    public AbstractSoundItemBinding(Object bindingComponent, View view, ImageView imageView,
                                    TextView textView, LinearLayout linearLayout) {
        super(view, 0, bindingComponent);
        this.imageSound = imageView;
        this.textSound = textView;
        this.itemRoot = linearLayout;
    }
}
