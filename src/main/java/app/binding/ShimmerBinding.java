/*
 * Abstract layer that forwards component, root and ShimmerFrameLayout unchanged to
 * AbstractShimmerBinding and adds nothing else.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends AbstractShimmerBinding {

    public ShimmerBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(bindingComponent, view, shimmerFrameLayout);
    }
}
