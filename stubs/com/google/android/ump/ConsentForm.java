// Stand-in for Google UMP's consent form type (see UserMessagingPlatform): only its listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
