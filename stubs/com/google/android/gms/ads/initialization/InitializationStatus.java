// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// the result of MobileAds.initialize (the stand-in's map is empty).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
