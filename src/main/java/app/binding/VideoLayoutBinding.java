/*
 * Concrete binding with one indexed view id, videoLayout at 1, and no view fields of its own; its
 * constructor forwards view, int and component to BaseBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.galnero.phone.itg.clap.findphone.R;

public final class VideoLayoutBinding extends BaseBinding {
    public static final SparseIntArray VIEWS;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value written; executeBindings resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The int comes from the caller and is passed through unchanged, unlike the fixed 0 or 1 in
     * the shown base classes.
     */
    public VideoLayoutBinding(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
    }

    // View ids and their indexes in the binding.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        sparseIntArray.put(R.id.videoLayout, 1);
    }
}
