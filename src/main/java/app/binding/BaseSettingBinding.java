/*
 * Abstract binding base for a settings screen. It holds a sound list, a volume seek bar, flash,
 * sound and vibration switches, duration labels, a Lottie view, and an included shimmer binding
 * for a native ad slot. Like BaseOnBoardingBinding, which also holds an included binding, it
 * passes 1 to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseSettingBinding extends AppViewDataBinding {
    public final ImageView btnApply;
    public final FrameLayout frameLayout;
    public final FrameLayout frBanner;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView imagePlay;
    public final View divider1;
    public final View divider2;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBarVolume;
    public final AbstractShimmerBinding includeNative;
    public final Switch switchFlash;
    public final Switch switchSound;
    public final Switch switchVibration;
    public final TextView tv15s;
    public final TextView tv60s;
    public final TextView tv120s;
    public final TextView tv30s;
    public final TextView tvNameSound;

    /**
     * All assignment is positional. The switches map to flash, sound and vibration in that order.
     * The five TextViews map to tv15s, tv60s, tv120s, tv30s and tvNameSound, so the third text is
     * the 120s label and the fourth is the 30s label, not ascending order. The first FrameLayout
     * becomes frameLayout and the second becomes frBanner.
     */
    public BaseSettingBinding(Object bindingComponent, View view, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout1, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, View view3, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, SeekBar seekBar, AbstractShimmerBinding abstractShimmerBinding, Switch switchView1, Switch switchView2, Switch switchView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(view, 1, bindingComponent);
        this.btnApply = imageView;
        this.frameLayout = frameLayout;
        this.frBanner = frameLayout1;
        this.imageBack = appCompatImageView;
        this.imagePlay = appCompatImageView2;
        this.divider1 = view2;
        this.divider2 = view3;
        this.lottieView = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.seekBarVolume = seekBar;
        this.includeNative = abstractShimmerBinding;
        this.switchFlash = switchView1;
        this.switchSound = switchView2;
        this.switchVibration = switchView3;
        this.tv15s = textView;
        this.tv60s = textView2;
        this.tv120s = textView3;
        this.tv30s = textView4;
        this.tvNameSound = textView5;
    }
}
