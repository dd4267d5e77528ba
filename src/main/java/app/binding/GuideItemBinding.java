package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

/**
 * Binding of item_on_boarding. Has no child binding, so its methods touch only dirtyFlags.
 */
public final class GuideItemBinding extends AbstractGuideItemBinding {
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

    public GuideItemBinding(Object component, View root, ImageView imageGuide, TextView subTitleGuide,
                            TextView titleGuide) {
        super(component, root, imageGuide, subTitleGuide, titleGuide);
    }

    // View ids and their indexes in the binding.
    static {
        // Indexes 1 to 3: the image, then the title above the subtitle.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageGuide, 1);
        viewIds.put(R.id.titleGuide, 2);
        viewIds.put(R.id.subTitleGuide, 3);
    }
}
