/*
 * Concrete binding whose Lottie animation view and overlay are passed up to LottieBaseBinding;
 * VIEWS indexes four view ids from 1 to 4, and dirtyFlags alone tracks a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.itg.clap.findphone.R;

public final class TapShowcaseBinding extends LottieBaseBinding {
    /**
     * Built at declaration, ahead of the static block that fills it, because static initializers
     * run in text order.
     */
    public static final SparseIntArray VIEWS = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind() then runs after the lock is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public TapShowcaseBinding(Object component, View root, LottieAnimationView animationView, View overlay) {
        super(component, root, animationView, overlay);

    }

    // View ids and their indexes in the binding.
    static {
        VIEWS.put(R.id.buttonController, 1);
        VIEWS.put(R.id.tap_showcase, 2);
        VIEWS.put(R.id.animationSound, 3);
        VIEWS.put(R.id.image_disabled, 4);
    }
}
