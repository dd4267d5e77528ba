/*
 * Concrete binding for a layout with a frame container, an icon and an included shimmer layout
 * reached through the inherited shimmer field. Each reset, pending check, invalidate and
 * lifecycle-owner change is applied at this level first and then on that child, so the parent
 * reports pending work while either side is dirty. INCLUDES records the included layout and its
 * slot, and VIEWS indexes the remaining view ids from 3 to 10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.galnero.phone.itg.clap.findphone.R;

public final class NativePermissionBinding extends ShimmerContainerBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(shimmer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: this level's flag is 0 but the child's is 1, so true is still returned and a
        // rebind stays pending until the child has run too.
        if (shimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The child is invalidated before requestRebind() runs, so it is already flagged by then.
            dirtyFlags = 2;
        }
        shimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        shimmer.setLifecycleOwner(owner);
    }

    public NativePermissionBinding(Object component, View root, FrameLayout container,
                                   AppCompatImageView icon, ShimmerBinding shimmer) {
        super(component, root, container, icon, shimmer);
    }

    // View ids and their indexes in the binding.
    static {
        // 11 is one more than the highest index used by the include and VIEWS, which is 10.
        INCLUDES = new IncludedLayouts(11);
        // The included layout, a direct child of the frame tagged binding_1, takes index 2, which is
        // why VIEWS starts at 3.
        INCLUDES.setIncludes(1, new String[]{"ads_shimmer_native_permission"}, new int[]{2},
                new int[]{R.layout.ads_shimmer_native_permission});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.rl_tool_bar, 3);
        VIEWS.put(R.id.img_Back, 4);
        VIEWS.put(R.id.tv_title, 5);
        VIEWS.put(R.id.card_view_1, 6);
        VIEWS.put(R.id.card_view_2, 7);
        VIEWS.put(R.id.card_view_3, 8);
        VIEWS.put(R.id.card_view_4, 9);
        VIEWS.put(R.id.relay_ads, 10);
    }
}
