package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.itg.clap.findphone.R;

/**
 * Its layout includes shimmer_ads_small through layoutNative. Each reset, check, invalidate and
 * owner change is applied here and then repeated on that child.
 */
public final class SoundSettingsBinding extends RecyclerBaseBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutNative);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The included binding is checked only after this lock is released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNative.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate value here. The child is marked before requestRebind() runs.
            dirtyFlags = 2;
        }
        layoutNative.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutNative.setLifecycleOwner(owner);
    }

    public SoundSettingsBinding(Object component, View root,
                                LottieAnimationView animationView, FrameLayout adContainer,
                                ImageView imageView, RecyclerView soundRecycler,
                                RecyclerView soundRecycler2, AbstractShimmerBinding layoutNative,
                                View overlay, TextView statusText) {
        super(component, root, animationView, adContainer, imageView,
                soundRecycler, soundRecycler2, layoutNative, overlay, statusText);
    }

    // View ids and their indexes in the binding.
    static {
        // 10 is one more than the highest index used below (9).
        INCLUDES = new IncludedLayouts(10);
        // Index 2 belongs to the included layout, a direct child of the frame tagged binding_1, so
        // VIEWS starts at 3.
        INCLUDES.setIncludes(1, new String[]{"shimmer_ads_small"}, new int[]{2},
                new int[]{R.layout.shimmer_ads_small});
        VIEWS = new SparseIntArray();
        // These ids also appear in TapShowcaseBinding under other indexes, because indexes are
        // local to each binding.
        VIEWS.put(R.id.buttonController, 3);
        VIEWS.put(R.id.tap_showcase, 4);
        VIEWS.put(R.id.animationSound, 5);
        VIEWS.put(R.id.image_disabled, 6);
        VIEWS.put(R.id.text_status, 7);
        VIEWS.put(R.id.recycle_sound, 8);
        VIEWS.put(R.id.recycle_sound_2, 9);
    }
}
