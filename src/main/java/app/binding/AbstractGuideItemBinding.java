package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * One onboarding page (item_on_boarding). The two TextViews share a type, so only the
 * constructor order decides which one is the subtitle. Passes 0 to super: no child binding.
 */
public abstract class AbstractGuideItemBinding extends AppViewDataBinding {
    public final ImageView imageGuide;
    public final TextView subTitleGuide;
    public final TextView titleGuide;

    public AbstractGuideItemBinding(Object bindingComponent, View view, ImageView imageView,
                                    TextView textView, TextView textView2) {
        super(view, 0, bindingComponent);
        this.imageGuide = imageView;
        this.subTitleGuide = textView;
        this.titleGuide = textView2;
    }
}
