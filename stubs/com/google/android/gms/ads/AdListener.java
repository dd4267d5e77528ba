// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// the ad event listener, with empty methods as in the SDK.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError adError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
