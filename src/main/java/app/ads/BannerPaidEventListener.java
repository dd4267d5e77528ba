package com.applovin.impl.sdk.ad;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.AdTracker;
import app.ads.BannerAdListener;

/**
 * App code that the decompiler filed under an AppLovin package: records the revenue of a loaded
 * banner.
 */
public final class OooO00o_2 implements OnPaidEventListener {
    public final BannerAdListener listener;
    public final AdView adView;

    /** kind is the R8 lambda-group tag; this listener has one role. */
    public OooO00o_2(int kind, BannerAdListener listener, AdView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdTracker.recordPaidEvent(listener.manager.context, adValue, listener.adUnitId,
                adView.getResponseInfo().getMediationAdapterClassName());
    }
}
