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

public abstract class BaseSettingBinding extends androidx.databinding.OooO0o0_2 {
    public final ImageView btnApply;
    public final FrameLayout frBanner;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView icon2;
    public final View divider1;
    public final View divider2;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar;
    public final AbstractShimmerBinding shimmerInclude;
    public final Switch switch1;
    public final Switch switch2;
    public final Switch switch3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    /**
     * Passes 1 to super for the shimmer include. Fields are assigned in parameter order, and
     * same-typed runs (two AppCompatImageViews, two Views, three Switches, five TextViews) can be
     * swapped without a compile error, so callers must keep this order exactly.
     */
    public BaseSettingBinding(Object obj, View view, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout1, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, View view3, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, SeekBar seekBar, AbstractShimmerBinding abstractShimmerBinding, Switch switchView1, Switch switchView2, Switch switchView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(view, 1, obj);
        this.btnApply = imageView;
        this.frBanner = frameLayout;
        this.frameLayout = frameLayout1;
        this.imageBack = appCompatImageView;
        this.icon2 = appCompatImageView2;
        this.divider1 = view2;
        this.divider2 = view3;
        this.lottieView = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.shimmerInclude = abstractShimmerBinding;
        this.switch1 = switchView1;
        this.switch2 = switchView2;
        this.switch3 = switchView3;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
    }
}
