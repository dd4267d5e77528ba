/*
 * Single-click action for RatingDialog's two buttons; it receives the clicked view and always
 * returns Unit. Kind 0 reads the rating bar. At zero stars it only shows a toast and leaves the
 * dialog open. Below 4 stars it passes the trimmed feedback text and the rating as text to
 * onFeedback, and at 4 or more it calls onRate. Any other kind calls onLater. Each path that fires
 * a callback dismisses the dialog afterwards.
 */
package app.rating;

import android.content.Context;
import android.widget.Toast;

import app.binding.RateUsBaseBinding;
import com.galnero.phone.itg.clap.findphone.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RatingButtonAction extends Lambda implements Function1 {
  // 0: rate button, other: later button
  public final int kind;
  public final RatingDialog dialog;

  public RatingButtonAction(RatingDialog ratingDialog, int kind) {
    super(1);
    this.kind = kind;
    this.dialog = ratingDialog;
  }

  @Override
  public final Object invoke(Object view) {
    Unit unitValue;
    switch (kind) {
      case 0:
        RatingDialog ratingDialog = this.dialog;
        if (((RateUsBaseBinding) ratingDialog.getBinding()).ratingBar.getRating() == 0.0f) {
          Context context = ratingDialog.activity;
          Toast.makeText(context, context.getResources().getString(R.string.please_feedback), Toast.LENGTH_SHORT).show();
        } else if (((RateUsBaseBinding) ratingDialog.getBinding()).ratingBar.getRating() < 4.0f) {
          // Leading and trailing whitespace is dropped, so a box holding only spaces gives an
          // empty string.
          String comment = StringsKt.trim((CharSequence) ((RateUsBaseBinding) ratingDialog.getBinding()).editFeedback.getText().toString()).toString();
          // The rating is sent as text, for example 2.5 stars becomes "2.5".
          String rating = String.valueOf(((RateUsBaseBinding) ratingDialog.getBinding()).ratingBar.getRating());
          ratingDialog.onFeedback.invoke(comment, rating);
          ratingDialog.dismiss();
        } else {
          ratingDialog.onRate.invoke();
          ratingDialog.dismiss();
        }
        unitValue = Unit.INSTANCE;
        break;
      default:
        this.dialog.onLater.invoke();
        this.dialog.dismiss();
        unitValue = Unit.INSTANCE;
        break;
    }

    return unitValue;
  }
}
