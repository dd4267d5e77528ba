package app.binding;

import android.view.View;

import androidx.databinding.OooO0o0_2;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Exposes only the shimmer layout and passes 0 to super, like the other bases without a child
 * binding.
 */
public abstract class ShimmerBinding extends OooO0o0_2 {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(view, 0, bindingComponent);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
