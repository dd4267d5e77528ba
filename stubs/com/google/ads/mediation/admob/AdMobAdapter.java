// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// only the adapter class that keys AdMob's network extras; it adapts nothing.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {}
