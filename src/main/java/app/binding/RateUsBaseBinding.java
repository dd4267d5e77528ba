package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.OooO0o0_2;

/**
 * Passes 0 to super because it has no child binding. Four of its fields are TextViews, so they are
 * told apart only by constructor position.
 */
public abstract class RateUsBaseBinding extends OooO0o0_2 {
    public final TextView titleView;
    public final TextView contentView;
    public final EditText feedbackEdit;
    public final ImageView iconView;
    public final RatingBar ratingBar;
    public final TextView rateButton;
    public final TextView laterButton;

    public RateUsBaseBinding(Object bindingComponent, View view, TextView titleView, TextView contentView,
                             EditText feedbackEdit, ImageView iconView, RatingBar ratingBar,
                             TextView rateButton, TextView laterButton) {
        super(view, 0, bindingComponent);
        this.titleView = titleView;
        this.contentView = contentView;
        this.feedbackEdit = feedbackEdit;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
    }
}
