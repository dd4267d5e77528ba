/*
 * Reacts to the results of a consent flow on behalf of a MainActivity. Each callback writes a line
 * to the "AppLog" tag, and most also report a named event to EventLogger. A granted consent stores
 * a confirmation flag in the activity's preferences and restarts the app at the splash screen in a
 * fresh task. A refusal resets the static consent information held by Consent. getActivity hands
 * the same activity back to whoever drives the callbacks.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import analytics.EventLogger;
import consent.Consent;
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentCallback;
import ads.callback.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentListener implements ConsentCallback {
  /**
   * Supplies the preferences that receive the stored flags and launches the splash screen;
   * getActivity also returns it.
   */
  public final MainActivity activity;

  public ConsentListener(MainActivity activity) {
    this.activity = activity;
  }

    @Override
    public final void onRequestShowDialog() {
    Log.v("AppLog", "onRequestShowDialog: ");
    EventLogger.getInstance().logEvent(null, "display_consent_2");
    }

    @Override
    public final void onConsentSuccess(boolean isGranted) {
    Log.v("AppLog", "onConsentSuccess: " + isGranted);
    if (isGranted) {
      EventLogger.getInstance().logEvent(null, "agree_consent_2");
      // Written before the splash screen starts, so the new task already sees the flag in
      // preferences.
      AdCallback.putValue("key_confirm_consent", Boolean.TRUE, activity.getPrefs());
      Intent intent = new Intent(activity, SplashActivity.class);
      // NEW_TASK with CLEAR_TASK removes the current task, this MainActivity included, before the
      // splash screen starts, so back navigation cannot return here.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      // Tells the splash screen which screen launched it.
      intent.putExtra("key_tracking_screen_from", "MainActivity");
      activity.startActivity(intent);
      // Ends the method here so a granted consent never reaches the refusal steps below.
      return;
    }
    EventLogger.getInstance().logEvent(null, "refuse_consent_2");
    // consentInformation is a static field that may not have been set yet, hence the null check
    // before reset.
    ConsentInformation consentInformation = Consent.consentInformation;
    if (consentInformation != null) {
      consentInformation.reset();
    }
  }

  @Override
  public final void onFormDismissed() {
  }

  @Override
  public final void onConsentStatus(int consentStatus) {
    Log.v("AppLog", "onConsentStatus: " + consentStatus);
  }

  @Override
  public final void onNotUsingAdConsent() {
    Log.v("AppLog", "onNotUsingAdConsent: ");
    EventLogger.getInstance().logEvent(null, "not_using_display_consent_2");
    // Records in preferences that the user is global when no ad consent is needed.
    AdCallback.putValue("key_is_user_global", Boolean.TRUE, activity.getPrefs());
  }

  @Override
  public final void onConsentError(FormError formError) {
    // Throws a NullPointerException naming formError when it is null, before getMessage is
    // reached.
    Intrinsics.checkNotNullParameter(formError, "formError");
    EventLogger.getInstance().logEvent(null, "consent_error_2");
    Log.v("AppLog", "onConsentError: " + formError.getMessage());
  }

  @Override
  public final Activity getActivity() {
    return activity;
  }
}
