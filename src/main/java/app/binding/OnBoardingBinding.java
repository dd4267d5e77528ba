/*
 * Concrete binding for the onboarding layout, which nests a shimmer binding, and its dirty state
 * spans both. hasPendingBindings is true if either the parent flag or the include reports work.
 * invalidateAll marks both before requesting a rebind, and executeBindings clears the parent flag
 * and then runs the include's bindings. setLifecycleOwner passes the same owner down to the
 * include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnero.phone.itg.clap.findphone.R;

public final class OnBoardingBinding extends BaseOnBoardingBinding {
    /**
     * Static include table shared by every instance; it records which layout fills which slot.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sparseViewIds;
    public long mDirtyFlags;

    static {
        // 10 is one more than the highest index, 9, used in the tables below. The shimmer include
        // takes index 2 and is a direct child of the frame tagged binding_1.
        IncludedLayouts includeBindings = new IncludedLayouts(10);
        sIncludes = includeBindings;
        // The three arrays are parallel, with the include name, slot index and layout resource at
        // the same position; each has one entry here.
        includeBindings.setIncludes(1, new String[]{"shimmer_ads_small"}, new int[]{2}, new int[]{R.layout.shimmer_ads_small});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        // The view id table starts at 3 because slot 2 belongs to the include.
        sparseIntArray.put(R.id.view_pager2, 3);
        sparseViewIds.put(R.id.ll_circle, 4);
        sparseViewIds.put(R.id.view_1, 5);
        sparseViewIds.put(R.id.view_2, 6);
        sparseViewIds.put(R.id.view_3, 7);
        sparseViewIds.put(R.id.view_4, 8);
        sparseViewIds.put(R.id.tv_get_start, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings after the parent flag is cleared, so the include
        // tracks its own dirty state separately.
        executeBindingsOn(this.includeSlider);
    }

    public OnBoardingBinding(Object bindingComponent, View view, FrameLayout frameLayout, AbstractShimmerBinding abstractShimmerBinding, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ViewPager2 viewPager2) {
        super(bindingComponent, view, frameLayout, abstractShimmerBinding, textView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, viewPager2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this instance's lock is never held while calling
        // into the include.
        if (this.includeSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2, not 1 as in bindings without an include. The include is handled before
            // requestRebind runs.
            this.mDirtyFlags = 2L;
        }
        this.includeSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Without the next line, this method would not give the owner to the include.
        super.setLifecycleOwner(owner);
        this.includeSlider.setLifecycleOwner(owner);
    }
}
