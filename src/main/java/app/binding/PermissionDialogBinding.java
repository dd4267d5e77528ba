/*
 * Concrete binding whose title and subtitle text views are handed to TextPairBinding; VIEWS
 * indexes four view ids from 1 to 4, and dirtyFlags alone tracks a pending rebind under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

public final class PermissionDialogBinding extends TextPairBinding {
    /**
     * Created at declaration, so it already exists when the static block below fills it.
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
            // 1 is the full-invalidate value; executeBindings sets it back to 0 without touching
            // any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public PermissionDialogBinding(Object component, View root, TextView title, TextView subtitle) {
        super(component, root, title, subtitle);

    }

    // View ids and their indexes in the binding.
    static {
        VIEWS.put(R.id.imv, 1);
        VIEWS.put(R.id.tv_title, 2);
        VIEWS.put(R.id.tv_deny, 3);
        VIEWS.put(R.id.tv_allow, 4);
    }
}
