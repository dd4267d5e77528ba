/*
 * Abstract binding holding three frame containers, a divider view and a nested shimmer binding as
 * final fields, each assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;


public abstract class FrameGroupBinding extends AppViewDataBinding {
    public final FrameLayout first;
    public final FrameLayout second;
    public final FrameLayout third;
    public final View divider;
    public final ShimmerBinding shimmer;

    public FrameGroupBinding(Object bindingComponent, View view, FrameLayout frameLayout,
                             FrameLayout frameLayout2, FrameLayout frameLayout3, View view2, ShimmerBinding shimmerBinding) {
        // Passes 1, like the other shown bases that keep a child binding; the bases without one
        // pass 0.
        super(view, 1, bindingComponent);
        this.first = frameLayout;
        this.second = frameLayout2;
        this.third = frameLayout3;
        this.divider = view2;
        this.shimmer = shimmerBinding;
    }
}
