package app.binding;

import app.dialog.IncludeBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnero.phone.itg.clap.findphone.R;

public final class OnBoardingBinding extends BaseOnBoardingBinding {
    public static final IncludeBindings sIncludes;
    public static final SparseIntArray sparseViewIds;
    public long mDirtyFlags;

    static {
        // 10 is one more than the highest index, 9, used in the tables below. The shimmer include
        // takes index 2.
        IncludeBindings includeBindings = new IncludeBindings(10);
        sIncludes = includeBindings;
        includeBindings.setIncludes(new String[]{"shimmer_ads_small"}, new int[]{2}, new int[]{R.layout.shimmer_ads_small});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.view_pager2, 3);
        sparseViewIds.put(R.id.ll_circle, 4);
        sparseViewIds.put(R.id.view_1, 5);
        sparseViewIds.put(R.id.view_2, 6);
        sparseViewIds.put(R.id.view_3, 7);
        sparseViewIds.put(R.id.view_4, 8);
        sparseViewIds.put(R.id.tv_get_start, 9);
    }

    @Override
    public final void OooOo0o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.includeSlider.OooOo();
    }

    public OnBoardingBinding(Object obj, View view, FrameLayout frameLayout, AbstractShimmerBinding abstractShimmerBinding, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ViewPager2 viewPager2) {
        super(obj, view, frameLayout, abstractShimmerBinding, textView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, viewPager2);
    }

    @Override
    public final boolean OooOoO() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after this lock is released, so the two locks are never held
        // together.
        if (this.includeSlider.OooOoO()) {
            return true;
        }
        return false;
    }

    @Override
    public final void OooOoOO() {
        synchronized (this) {
            // Uses 2, not 1 as in bindings without an include. The include is handled before
            // OooOooO runs.
            this.mDirtyFlags = 2L;
        }
        this.includeSlider.OooOoOO();
        OooOooO();
    }

    @Override
    public final void OooOooo(androidx.lifecycle.OooOo00_2 owner) {
        // The owner is forwarded to the include after super has it.
        super.OooOooo(owner);
        this.includeSlider.OooOooo(owner);
    }
}
