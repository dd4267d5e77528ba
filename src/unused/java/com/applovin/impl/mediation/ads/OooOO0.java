package com.applovin.impl.mediation.ads;

// Runs one of several ad callbacks, chosen by the action index.
public final class OooOO0 implements Runnable {
    public final int OooO;
    public final Object OooOO0;

    public OooOO0(Object target, int action) {
        this.OooO = action;
        this.OooOO0 = target;
    }

    @Override
    public void run() {
        // Index 0 needs a MaxFullscreenAdImpl.c target, 1 a MaxAdViewImpl, and any other value a
        // MaxFullscreenAdImpl, else the cast throws.
        switch (OooO) {
            case 0: MaxFullscreenAdImpl.c.OooO0O0((MaxFullscreenAdImpl.c) OooOO0); break;
            case 1: MaxAdViewImpl.OooO0Oo((MaxAdViewImpl) OooOO0); break;
            default: MaxFullscreenAdImpl.OooO0Oo((MaxFullscreenAdImpl) OooOO0);
        }
    }
}
