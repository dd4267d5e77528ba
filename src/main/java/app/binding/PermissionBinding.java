/*
 * Concrete binding for the permission screen, built on FrameGroupBinding, whose shimmer field
 * holds an included native-ad placeholder binding. Its dirty-state cycle mirrors
 * OnBoardingBinding. A rebind is pending if this flag is nonzero or the shimmer reports one, and
 * invalidateAll marks this binding and the shimmer before requesting a rebind. executeBindings
 * clears the flag and then runs the shimmer's bindings, and the lifecycle owner is passed down.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galnero.phone.itg.clap.findphone.R;

public final class PermissionBinding extends FrameGroupBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sparseViewIds;
    public long mDirtyFlags;

    static {
        // 15 is one more than the highest index, 14. The include takes index 4, and views use 3
        // and 5 to 14. The include is a direct child of the frame tagged binding_1.
        IncludedLayouts includeBindings = new IncludedLayouts(15);
        sIncludes = includeBindings;
        // One include entry, with the name, slot 4 and layout resource at matching positions.
        includeBindings.setIncludes(1, new String[]{"ads_shimmer_native_permission"}, new int[]{4}, new int[]{R.layout.ads_shimmer_native_permission});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        // Slots 3 and 5 to 14 go to plain views; 4 is skipped because the include takes it.
        sparseIntArray.put(R.id.include, 3);
        sparseViewIds.put(R.id.tv_permission, 5);
        sparseViewIds.put(R.id.ivPermission, 6);
        sparseViewIds.put(R.id.tv_des, 7);
        sparseViewIds.put(R.id.fr_allow, 8);
        sparseViewIds.put(R.id.tr_check, 9);
        sparseViewIds.put(R.id.swPermission, 10);
        sparseViewIds.put(R.id.animLoading, 11);
        sparseViewIds.put(R.id.relay_ads, 12);
        sparseViewIds.put(R.id.btn_continue2, 13);
        sparseViewIds.put(R.id.ll_banner, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.shimmer);
    }

    public PermissionBinding(Object bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, View view2, ShimmerBinding shimmerBinding) {
        super(bindingComponent, view, frameLayout, frameLayout2, frameLayout3, view2, shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried outside the lock, as in OnBoardingBinding, so no lock is held while calling into
        // the shimmer.
        if (this.shimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets 2, then handles the shimmer before calling requestRebind.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.shimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.shimmer.setLifecycleOwner(owner);
    }
}
