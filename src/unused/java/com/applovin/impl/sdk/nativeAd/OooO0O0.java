package com.applovin.impl.sdk.nativeAd;

// Runs one of two media view callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {

    public final int OooO;
    public final Object OooOO0;

    public OooO0O0(Object target, int action) {
        this.OooO = action;
        this.OooOO0 = target;
    }

    @Override
    public void run() {
        // Only index 0 selects the e callback; every other value, negatives included, expects an f
        // target.
        switch(OooO) {
            case 0: AppLovinVastMediaView.e.OooO00o((AppLovinVastMediaView.e) OooOO0); break;
            default: AppLovinVastMediaView.f.OooO00o((AppLovinVastMediaView.f) OooOO0);
        }
    }

}
