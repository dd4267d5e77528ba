// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// the marker type of adapters that take an extras Bundle in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {}
