/*
 * Abstract binding storing a frame container, an AppCompat icon and a nested shimmer binding as
 * final fields; it passes 1 to super, as the other shown bases holding a child binding do.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ShimmerContainerBinding extends AppViewDataBinding {
    public final FrameLayout container;
    public final AppCompatImageView icon;
    public final ShimmerBinding shimmer;

    public ShimmerContainerBinding(Object bindingComponent, View view, FrameLayout frameLayout,
                                   AppCompatImageView appCompatImageView, ShimmerBinding shimmerBinding) {
        super(view, 1, bindingComponent);
        this.container = frameLayout;
        this.icon = appCompatImageView;
        this.shimmer = shimmerBinding;
    }
}
