/*
 * Concrete binding for the home layout, built on BaseHomeBinding. It binds no variables:
 * invalidateAll marks it dirty and requests a rebind, executeBindings only clears the mark, and
 * hasPendingBindings reports whether a rebind is still outstanding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

public final class HomeBinding extends BaseHomeBinding {
    /**
     * Maps eight layout view ids to slot indices 2 through 9; the table is static and shared by
     * every instance.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * Zero when clean and 1 after invalidateAll; every method here touches it only under this
     * instance's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.include, 2);
        sparseViewIds.put(R.id.layout_toolbar, 3);
        sparseViewIds.put(R.id.image_back, 4);
        sparseViewIds.put(R.id.text_toolbar, 5);
        sparseViewIds.put(R.id.btnHowToUse, 6);
        sparseViewIds.put(R.id.image_setting, 7);
        sparseViewIds.put(R.id.frame_container, 8);
        sparseViewIds.put(R.id.ll_banner, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public HomeBinding(Object bindingComponent, View view, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout1, ImageView imageView1, ImageView imageView2, View view2, TextView textView) {
        super(bindingComponent, view, imageView, frameLayout, frameLayout1, imageView1, imageView2, view2, textView);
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
