package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnero.phone.itg.clap.findphone.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_language. Has no child binding, so its methods only set, clear or test
 * dirtyFlags under this object's lock.
 */
public final class LanguageItemBinding extends AbstractLanguageItemBinding {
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

    public LanguageItemBinding(Object component, View root, CheckBox checkboxLanguage,
                               CircleImageView imageLanguage, ConstraintLayout rootLayout,
                               TextView titleLanguage) {
        super(component, root, checkboxLanguage, imageLanguage, rootLayout, titleLanguage);
    }

    // View ids and their indexes in the binding.
    static {
        // Indexes 1 to 4. The root is index 0, found by its layout tag rather than by an id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rootLayout, 1);
        viewIds.put(R.id.imageLanguage, 2);
        viewIds.put(R.id.titleLanguage, 3);
        viewIds.put(R.id.checkboxLanguage, 4);
    }
}
