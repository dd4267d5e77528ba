package com.applovin.impl.mediation.ads;

import com.applovin.impl.ce;
import com.applovin.mediation.MaxAd;

// Runs one of several ad callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int OooO;
    public final Object OooOO0;
    public final MaxAd OooOO0O;

    public OooO0O0(Object target, MaxAd ad, int action) {
        this.OooO = action;
        this.OooOO0 = target;
        this.OooOO0O = ad;
    }

    @Override
    public void run() {
        switch (OooO) {
            // Indexes 0 and 1 need the ad to be a ce, or run throws ClassCastException.
            case 0: MaxAdViewImpl.OooO0O0((MaxAdViewImpl) OooOO0, (ce) OooOO0O); break;
            case 1: MaxAdViewImpl.OooO00o((MaxAdViewImpl) OooOO0, (ce) OooOO0O); break;
            // Every other index passes the ad as a plain MaxAd.
            default: MaxNativeAdLoaderImpl.c.OooO00o((MaxNativeAdLoaderImpl.c) OooOO0, OooOO0O);
        }
    }
}
