// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// stand-in ads never earn, so this listener is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
