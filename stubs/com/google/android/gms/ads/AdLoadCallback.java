// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// the base of the full-screen load callbacks, with empty methods as in the SDK.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError adError) {}
}
