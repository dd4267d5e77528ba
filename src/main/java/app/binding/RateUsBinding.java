/*
 * Concrete binding that hands its seven views to RateUsBaseBinding argument by argument. VIEWS
 * indexes thirteen view ids from 1 to 13, and dirtyFlags tracks a pending rebind under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

public final class RateUsBinding extends RateUsBaseBinding {
    public static final SparseIntArray VIEWS;
    /**
     * 0 means nothing is pending; invalidateAll is the only method here that sets it, to 1.
     */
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
            // Example: invalidateAll sets 1, hasPendingBindings then returns true, and the next
            // executeBindings clears it to 0 without touching any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public RateUsBinding(Object component, View root, TextView titleView, TextView contentView,
                         EditText feedbackEdit, ImageView iconView, RatingBar ratingBar,
                         TextView rateButton, TextView laterButton) {
        super(component, root, titleView, contentView, feedbackEdit, iconView,
                ratingBar, rateButton, laterButton);
    }

    // View ids and their indexes in the binding.
    static {
        // Assigned inside the static block, so the map exists and is full once class
        // initialization finishes, before any static access can read it.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.guideline1, 1);
        VIEWS.put(R.id.guideline2, 2);
        VIEWS.put(R.id.guideline3, 3);
        VIEWS.put(R.id.imageView, 4);
        VIEWS.put(R.id.imgIcon, 5);
        VIEWS.put(R.id.creenRating, 6);
        VIEWS.put(R.id.tvTitle, 7);
        VIEWS.put(R.id.tvContent, 8);
        VIEWS.put(R.id.rtb, 9);
        VIEWS.put(R.id.textbest, 10);
        VIEWS.put(R.id.editFeedback, 11);
        VIEWS.put(R.id.btnRate, 12);
        VIEWS.put(R.id.btnLater, 13);
    }
}
