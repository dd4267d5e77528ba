/*
 * Handles the result of a consent info refresh. On success it reports the status from the shared
 * Consent.consentInformation. It then either ends with onNotUsingAdConsent or loads and shows the
 * form, reporting the form's dismissal followed by the error or success. On failure it forwards
 * the error.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Answers a consent information update: no consent needed, or the form shown and its outcome, or
 * the error; each reaches the callback.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentCallback callback;

    public ConsentUpdateListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Reads the field that requestConsentInfo stores before making the request, so that field
        // must be set by the time this runs.
        ConsentInformation information = Consent.consentInformation;
        int status = information.getConsentStatus();
        callback.onConsentStatus(status);
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            callback.onNotUsingAdConsent();
            return;
        }
        callback.onRequestShowDialog();
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(callback.getActivity(), formError -> {
            callback.onFormDismissed();
            if (formError != null) {
                callback.onConsentError(formError);
            } else {
                callback.onConsentSuccess(information.canRequestAds());
            }
        });
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        callback.onConsentError(formError);
    }
}
