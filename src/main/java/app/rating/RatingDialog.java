/*
 * Rating prompt built on BaseDialog with the dialog_rating_app layout. onBeforeShow connects the
 * rating bar to RatingChangeListener and the rate and later buttons to RatingButtonAction through
 * single-click listeners. The callbacks and the activity field are public and set by the caller;
 * the button actions call them directly, so each one must be assigned before its button is
 * pressed.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.binding.RateUsBaseBinding;
import app.ui.base.BaseDialog;
import clicks.ClicksKt;
import com.galnero.phone.itg.clap.findphone.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends BaseDialog {

  public Function0 onLater;
  /**
   * Called with the trimmed feedback text and the rating, both as strings.
   */
  public Function2 onFeedback;
  public Function0 onRate;
  /**
   * Used as the Context for the zero-rating toast, so it must be set before the rate button is
   * pressed.
   */
  public Activity activity;


  @Override
  public final int getLayoutId() {
    return R.layout.dialog_rating_app;
  }

  @Override
  public final void onBeforeShow() {
    RateUsBaseBinding rateUsBaseBinding = (RateUsBaseBinding) getBinding();
    rateUsBaseBinding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    TextView btnRate = rateUsBaseBinding.btnRate;
    Intrinsics.checkNotNullExpressionValue(btnRate, "btnRate");
    // Kind 0 marks the rate action and kind 1 the later action in RatingButtonAction.
    ClicksKt.setOnSingleClickListener(btnRate, new RatingButtonAction(this, 0));
    TextView btnLater = rateUsBaseBinding.btnLater;
    Intrinsics.checkNotNullExpressionValue(btnLater, "btnLater");
    ClicksKt.setOnSingleClickListener(btnLater, new RatingButtonAction(this, 1));
  }

  public RatingDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

}
