// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// told once MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
