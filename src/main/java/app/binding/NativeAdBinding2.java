package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding of shimmer_ads_small. Has no child binding, so all three overrides work on dirtyFlags
 * alone.
 */
public final class NativeAdBinding2 extends AbstractShimmerBinding {
    public static final SparseIntArray viewIds;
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
        synchronized (this) {
            // 1 marks the whole binding as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public NativeAdBinding2(Object component, View root, ShimmerFrameLayout shimmerLayout) {
        super(component, root, shimmerLayout);
    }

    // View ids and their indexes in the binding.
    static {
        viewIds = new SparseIntArray();
        // The same ad views as ads_shimmer_native_permission at the same indexes, 1 to 6, without
        // the media view. The root shimmer is index 0 and is not among them.
        viewIds.put(R.id.ad_unit_content, 1);
        viewIds.put(R.id.ad_call_to_action, 2);
        viewIds.put(R.id.ad_app_icon, 3);
        viewIds.put(R.id.ad_headline, 4);
        viewIds.put(R.id.ad_advertiser, 5);
        viewIds.put(R.id.ad_body, 6);
    }
}
