package app.binding;

import android.view.View;


import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A native-ad shimmer layout (shimmer_ads_small, ads_shimmer_native_permission) as the layouts
 * including it see it: only its root shimmer. It passes 0 to super, like the other bases without
 * a child binding.
 */
public abstract class AbstractShimmerBinding extends AppViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public AbstractShimmerBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(view, 0, bindingComponent);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
