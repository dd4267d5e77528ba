/*
 * Holds a target, an ad and an index in one Runnable whose run passes the ad to the static method
 * the index selects.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.impl.ce;
import com.applovin.mediation.MaxAd;

// Runs one of several ad callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int action;
    public final Object target;
    public final MaxAd ad;

    /**
     * The index comes last here, unlike the field order, so callers pass the target, then the ad,
     * then the index.
     */
    public OooO0O0(Object target, MaxAd ad, int action) {
        this.action = action;
        this.target = target;
        this.ad = ad;
    }

    @Override
    public void run() {
        switch (action) {
            // Indices 0 and 1 need the ad to be a ce, or the cast throws.
            case 0: MaxAdViewImpl.OooO0O0((MaxAdViewImpl) target, (ce) ad); break;
            case 1: MaxAdViewImpl.OooO00o((MaxAdViewImpl) target, (ce) ad); break;
            default: MaxNativeAdLoaderImpl.c.OooO00o((MaxNativeAdLoaderImpl.c) target, ad);
        }
    }
}
