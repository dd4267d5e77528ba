package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding of item_sound. Has no child binding, so its methods touch only dirtyFlags.
 */
public final class SoundItemBinding extends AbstractSoundItemBinding {
    public static final SparseIntArray viewIds;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public SoundItemBinding(Object component, View root, ImageView imageSound, TextView textSound,
                            LinearLayout itemRoot) {
        super(component, root, imageSound, textSound, itemRoot);
    }

    // View ids and their indexes in the binding.
    static {
        // The root, itemRoot, is index 0 and found by its layout tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageSound, 1);
        viewIds.put(R.id.textSound, 2);
    }
}
