/*
 * Keeps RatingDialog's texts and icon in step with the star count each time the rating bar
 * changes. Ratings 1 to 3 show the feedback box, label btnRate with the Send string and use the
 * Oh_no and Please_leave_us_some_feedback texts. Ratings 4 and 5 hide the box, label btnRate with
 * the rate string and use the We_like_you_too and Thank_for_your_feedback texts. Each whole rating
 * has its own icon. Any other value takes a default layout with the rating_1 icon and the
 * We_are_working and We_greatly_appreciate texts.
 */
package app.rating;

import android.widget.RatingBar;

import app.binding.RateUsBaseBinding;
import com.galnero.phone.itg.clap.findphone.R;
import kotlin.jvm.internal.Intrinsics;
import views.Views;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  /**
   * The dialog whose binding views are rewritten on every change.
   */
  public final RatingDialog dialog;

  public RatingChangeListener(RatingDialog ratingDialog) {
    dialog = ratingDialog;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    RatingDialog ratingDialog = dialog;
    // Checks the stored dialog; the rating and fromUser parameters are not used.
    Intrinsics.checkNotNullParameter(ratingDialog, "ratingDialog");

    // The bar's rating is read again rather than using rating, and it is matched as text: a float of
    // 3.0f becomes "3.0".
    String rateValue = String.valueOf(((RateUsBaseBinding) ratingDialog.getBinding()).ratingBar.getRating());
    // A String switch matches exact text, so the case order has no effect and "1.5" never matches
    // "1.0".
    switch (rateValue) {
      case "1.0":
        // Shown for low ratings so a comment can be typed; RatingButtonAction sends this text to
        // onFeedback for ratings below 4.
        Views.visible(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.Send));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_1);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.Oh_no));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback));
        break;
      case "4.0":
        // Hidden at 4 stars because the rate click then calls onRate and never reads the box.
        Views.gone(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.rate));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_4);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.We_like_you_too));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.Thank_for_your_feedback));
        break;
      case "2.0":
        Views.visible(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.Send));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_2);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.Oh_no));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback));
        break;
      case "5.0":
        Views.gone(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.rate));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_5);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.We_like_you_too));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.Thank_for_your_feedback));
        break;
      case "3.0":
        Views.visible(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.Send));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_3);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.Oh_no));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback));
        break;
      default:
        // Reached for 0.0 and for any half step such as 2.5 or 4.5, because those strings match no
        // case above.
        Views.gone(((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback);
        ((RateUsBaseBinding) ratingDialog.getBinding()).btnRate.setText(ratingDialog.getContext().getResources().getString(R.string.rate));
        ((RateUsBaseBinding) ratingDialog.getBinding()).iconView.setImageResource(R.drawable.rating_1);
        ((RateUsBaseBinding) ratingDialog.getBinding()).laterButton.setText(ratingDialog.getContext().getResources().getString(R.string.We_are_working));
        ((RateUsBaseBinding) ratingDialog.getBinding()).rateButton.setText(ratingDialog.getContext().getResources().getString(R.string.We_greatly_appreciate));
        break;
    }


  }
}
