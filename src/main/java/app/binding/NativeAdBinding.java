/*
 * Concrete shimmer binding whose root ShimmerFrameLayout is passed up to ShimmerBinding. VIEWS
 * indexes seven view ids from 1 to 7, and dirtyFlags alone tracks whether a rebind is pending,
 * guarded by the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnero.phone.itg.clap.findphone.R;

public final class NativeAdBinding extends ShimmerBinding {
    public static final SparseIntArray VIEWS;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // 1 marks everything dirty; executeBindings resets it to 0, so hasPendingBindings is true
        // only between those two calls.
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so the monitor is not held while the rebind is
        // requested.
        requestRebind();
    }

    public NativeAdBinding(Object component, View root, ShimmerFrameLayout shimmerLayout) {
        super(component, root, shimmerLayout);
    }

    // View ids and their indexes in the binding.
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.ad_unit_content, 1);
        VIEWS.put(R.id.ad_call_to_action, 2);
        VIEWS.put(R.id.ad_app_icon, 3);
        VIEWS.put(R.id.ad_headline, 4);
        VIEWS.put(R.id.ad_advertiser, 5);
        VIEWS.put(R.id.ad_body, 6);
        VIEWS.put(R.id.ad_media, 7);
    }
}
