package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding of item_sound_play. Has no child binding, so its methods touch only dirtyFlags.
 */
public final class SoundPlayBinding extends AbstractSoundPlayBinding {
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

    public SoundPlayBinding(Object component, View root, ImageView imageSoundPlay,
                            LinearLayout layoutSoundPlay) {
        super(component, root, imageSoundPlay, layoutSoundPlay);
    }

    // View ids and their indexes in the binding.
    static {
        // The only mapped view, at index 1. The root, layoutSoundPlay, is index 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageSoundPlay, 1);
    }
}
