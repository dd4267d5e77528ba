/*
 * Abstract binding storing seven views as final fields: four text views, an edit text, an image
 * view and a rating bar. It holds no child binding and passes 0 to super.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


public abstract class RateUsBaseBinding extends AppViewDataBinding {
    public final TextView btnLater;
    public final TextView btnRate;
    public final EditText editFeedback;
    public final ImageView iconView;
    public final RatingBar ratingBar;
    public final TextView rateButton;
    public final TextView laterButton;

    public RateUsBaseBinding(Object bindingComponent, View view, TextView titleView, TextView contentView,
                             EditText feedbackEdit, ImageView iconView, RatingBar ratingBar,
                             TextView rateButton, TextView laterButton) {
        super(view, 0, bindingComponent);
        // btnLater receives the titleView argument and btnRate the contentView argument, so these
        // fields hold whatever views the caller passes in those positions.
        this.btnLater = titleView;
        this.btnRate = contentView;
        this.editFeedback = feedbackEdit;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
    }
}
