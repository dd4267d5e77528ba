package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding of layout_native_home: an ad frame holding the shimmer_ads_small include. No screen
 * reads it through a base class, so its fields sit here. It passes 1 to super for the include, and
 * each reset, check, invalidate and owner change is applied here and then repeated on that child.
 */
public final class AdsBinding extends AppViewDataBinding {
    public static final IncludedLayouts includedLayouts;
    public final FrameLayout frameLayout;
    public final AbstractShimmerBinding includedLayout;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The included binding is checked only after this lock is released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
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
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    public AdsBinding(Object component, View root, FrameLayout frameLayout,
                      AbstractShimmerBinding includedLayout) {
        super(root, 1, component);
        this.frameLayout = frameLayout;
        this.includedLayout = includedLayout;
    }

    static {
        // 3 is one more than the highest index (2). The frame tagged binding_1 holds the include
        // directly; the layout has no views found by id.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(1, new String[]{"shimmer_ads_small"}, new int[]{2},
                new int[]{R.layout.shimmer_ads_small});
    }
}
