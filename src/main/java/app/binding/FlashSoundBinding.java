package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding whose layout includes one child layout, shimmer_ads_small, reached through
 * includeNative. Every reset, check and invalidate made here is passed on to that child so the
 * two never drift apart.
 */
public final class FlashSoundBinding extends BaseSettingBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS;
    /**
     * 0 means nothing is pending. A full invalidate sets 2.
     */
    public long dirtyFlags;

    /**
     * Clears this binding's flags, then runs the included binding's own pending bindings through
     * executeBindingsOn, so both end up reset together.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeNative);
    }

    /**
     * Returns true if this binding or the included one has pending work. The child is queried only
     * after this object's lock is released, so the two monitors are never held at the same time.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (includeNative.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flags everything with 2 and invalidates the included binding before calling requestRebind(). That
     * way the child is already marked when this level proceeds.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        includeNative.invalidateAll();
        requestRebind();
    }

    /**
     * The owner is handed to the included binding as well. Without this only the outer level would
     * receive it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includeNative.setLifecycleOwner(owner);
    }

    /**
     * All views are forwarded unchanged and in the same order. Three Switch, five TextView and two
     * FrameLayout parameters share a type, so swapping any of them still compiles but binds the
     * wrong views.
     */
    public FlashSoundBinding(Object bindingComponent, View view, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, View view3, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, SeekBar seekBar, AbstractShimmerBinding abstractShimmerBinding, Switch firstSwitch, Switch secondSwitch, Switch thirdSwitch, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, view, imageView, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, view2, view3, lottieAnimationView, recyclerView, seekBar, abstractShimmerBinding, firstSwitch, secondSwitch, thirdSwitch, textView, textView2, textView3, textView4, textView5);
    }

    // View ids and their indexes in the binding.
    static {
        // 29 is one more than the highest index used in this block (28).
        IncludedLayouts includedLayouts = new IncludedLayouts(29);
        INCLUDES = includedLayouts;
        // The include is a direct child of the frame tagged binding_1 (the first argument). The
        // three arrays run in parallel: layout name, index 4 and layout resource. Index 4 is
        // therefore left out of VIEWS.
        includedLayouts.setIncludes(1, new String[]{"shimmer_ads_small"}, new int[]{4}, new int[]{R.layout.shimmer_ads_small});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // Each id needs its own index: 3 and 5 through 28 are taken here.
        sparseIntArray.put(R.id.include, 3);
        sparseIntArray.put(R.id.rlTop, 5);
        sparseIntArray.put(R.id.img_Back, 6);
        sparseIntArray.put(R.id.tvNameAudio, 7);
        sparseIntArray.put(R.id.btn_apply, 8);
        sparseIntArray.put(R.id.lottie_view, 9);
        sparseIntArray.put(R.id.img_PlayPause, 10);
        sparseIntArray.put(R.id.rcvSound, 11);
        sparseIntArray.put(R.id.cardview, 12);
        sparseIntArray.put(R.id.ln_sound, 13);
        sparseIntArray.put(R.id.tr_flash, 14);
        sparseIntArray.put(R.id.switch_flash, 15);
        sparseIntArray.put(R.id.tr_vibration, 16);
        sparseIntArray.put(R.id.switch_vibrate, 17);
        sparseIntArray.put(R.id.tr_sound, 18);
        sparseIntArray.put(R.id.switch_sound, 19);
        sparseIntArray.put(R.id.tv_volume, 20);
        sparseIntArray.put(R.id.seekbar_volume, 21);
        sparseIntArray.put(R.id.tv_duration, 22);
        sparseIntArray.put(R.id.tv_15s, 23);
        sparseIntArray.put(R.id.tv_30s, 24);
        sparseIntArray.put(R.id.tv_1m, 25);
        sparseIntArray.put(R.id.tv_2m, 26);
        sparseIntArray.put(R.id.line, 27);
        sparseIntArray.put(R.id.ll_banner, 28);
    }
}
