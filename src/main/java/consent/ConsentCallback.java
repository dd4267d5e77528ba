package consent;

import android.app.Activity;

import com.google.android.ump.FormError;

/**
 * A screen that asks for ad consent and hears how it ended.
 */
public interface ConsentCallback {
    Activity getActivity();

    default void prepareConsentRequest() {
    }

    void onRequestShowDialog();

    void onNotUsingAdConsent();

    void onConsentStatus(int status);

    void onConsentError(FormError formError);

    void onConsentSuccess(boolean canPersonalized);

    default void onFormDismissed() {
    }
}
