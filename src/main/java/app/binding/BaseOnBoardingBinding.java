/*
 * Abstract binding base for an onboarding screen: a pager, four indicator images, a start text,
 * and an included shimmer binding held as includeSlider.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseOnBoardingBinding extends AppViewDataBinding {
    public final FrameLayout llCircle;
    public final AbstractShimmerBinding includeSlider;
    public final TextView getStartText;
    public final AppCompatImageView view1;
    public final AppCompatImageView view2;
    public final AppCompatImageView view3;
    public final AppCompatImageView view4;
    public final ViewPager2 viewPager;

    /**
     * Passes 1 to the superclass, while the bases without an included binding pass 0. The four
     * AppCompatImageView arguments become view1 to view4 in that order.
     */
    public BaseOnBoardingBinding(Object bindingComponent, View view, FrameLayout frameLayout, AbstractShimmerBinding abstractShimmerBinding, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ViewPager2 viewPager2) {
        super(view, 1, bindingComponent);
        this.llCircle = frameLayout;
        this.includeSlider = abstractShimmerBinding;
        this.getStartText = textView;
        this.view1 = appCompatImageView;
        this.view2 = appCompatImageView2;
        this.view3 = appCompatImageView3;
        this.view4 = appCompatImageView4;
        this.viewPager = viewPager2;
    }
}
