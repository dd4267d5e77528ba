/*
 * Concrete binding for the language-choice layout, built on BaseFrameRecyclerBinding. It has the
 * same dirty-flag cycle as the other variable-free bindings: invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.itg.clap.findphone.R;

public final class LanguageBinding extends BaseFrameRecyclerBinding {
    /**
     * Maps five view ids to slots 3 to 7, with the language recycler at 7.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * Written under the instance lock; a nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.linear_language, 3);
        sparseViewIds.put(R.id.toolbar_language, 4);
        sparseViewIds.put(R.id.iv_done, 5);
        sparseViewIds.put(R.id.relay_ads, 6);
        sparseViewIds.put(R.id.rcl_language, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public LanguageBinding(Object bindingComponent, View view, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, view, frameLayout, imageView, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets flag 1 under the lock, then calls requestRebind outside it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
