/*
 * View binding for a RelativeLayout root that holds an animation view. It binds no variables, so
 * its only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.galnero.phone.itg.clap.findphone.R;

public final class AnimationBinding extends BaseRelativeBinding {
    /**
     * Maps layout view ids to binding slot indices 1 and 2; it is static, so every instance shares
     * it.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * Nonzero means a rebind is pending; it is read and written only while this instance's lock is
     * held.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViewIds = sparseIntArray;
        sparseIntArray.put(R.id.animationView, 1);
        sparseViewIds.put(R.id.lottieAnimationView, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public AnimationBinding(Object bindingComponent, View view, RelativeLayout relativeLayout) {
        super(bindingComponent, view, relativeLayout);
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
        // Flags are set to 1 under the lock, and requestRebind is called after it is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
