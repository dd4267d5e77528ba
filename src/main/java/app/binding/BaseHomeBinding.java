/*
 * Abstract binding base for a screen with a toolbar, a banner frame and a content container,
 * exposing its views as final fields to subclasses such as HomeBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseHomeBinding extends AppViewDataBinding {
    public final ImageView imageBack;
    public final FrameLayout frBanner;
    public final FrameLayout frameContainer;
    public final ImageView imageSetting;
    public final ImageView imageHowTo;
    public final View divider;
    public final TextView titleText;

    /**
     * Arguments are assigned by position. The two FrameLayouts go to frBanner and then
     * frameContainer, and the three ImageViews go to imageBack, imageSetting and imageHowTo.
     * Swapping two arguments of the same type still compiles but wires the wrong view.
     */
    public BaseHomeBinding(Object bindingComponent, View view, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout1, ImageView imageView1, ImageView imageView2, View view2, TextView textView) {
        super(view, 0, bindingComponent);
        this.imageBack = imageView;
        this.frBanner = frameLayout;
        this.frameContainer = frameLayout1;
        this.imageSetting = imageView1;
        this.imageHowTo = imageView2;
        this.divider = view2;
        this.titleText = textView;
    }
}
