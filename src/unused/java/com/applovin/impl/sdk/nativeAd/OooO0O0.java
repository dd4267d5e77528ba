package com.applovin.impl.sdk.nativeAd;

// Runs one of two media view callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {

    public final int action;
    public final Object target;

    public OooO0O0(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // Only index 0 selects the e callback; every other value, negatives included, expects an f
        // target.
        switch(action) {
            case 0: AppLovinVastMediaView.e.OooO00o((AppLovinVastMediaView.e) target); break;
            default: AppLovinVastMediaView.f.OooO00o((AppLovinVastMediaView.f) target);
        }
    }

}
