// Stand-in for Google UMP (user-messaging-platform), which Maven does not serve:
// one shared ConsentInformation whose update always answers "consent not required",
// on the main Looper. No form, no network.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    /** No form is ever required here, so the listener hears at once that nothing was shown. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class Info implements ConsentInformation {
        private volatile int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                consentStatus = ConsentStatus.NOT_REQUIRED;
                if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override public int getConsentStatus() { return consentStatus; }
        @Override public boolean isConsentFormAvailable() { return false; }
        @Override public boolean canRequestAds() { return true; }
        @Override public void reset() { consentStatus = ConsentStatus.UNKNOWN; }
    }
}
