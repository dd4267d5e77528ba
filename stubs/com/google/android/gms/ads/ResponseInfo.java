// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// the response of a stand-in load, always served by the AdMob adapter. The public
// constructor is the stand-in's own (the SDK builds it internally).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public ResponseInfo() {}

    public String getMediationAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }

    public String getResponseId() { return null; }
}
