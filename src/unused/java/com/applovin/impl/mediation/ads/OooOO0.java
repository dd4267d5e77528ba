/*
 * Wraps a target and an index as a Runnable that, on run, passes the target alone to one of three
 * static methods.
 */
package com.applovin.impl.mediation.ads;

// Runs one of several ad callbacks, chosen by the action index.
public final class OooOO0 implements Runnable {
    public final int action;
    public final Object target;

    public OooOO0(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: MaxFullscreenAdImpl.c.OooO0O0((MaxFullscreenAdImpl.c) target); break;
            case 1: MaxAdViewImpl.OooO0Oo((MaxAdViewImpl) target); break;
            // Any index other than 0 or 1 reaches this call, so the target must then be a
            // MaxFullscreenAdImpl.
            default: MaxFullscreenAdImpl.OooO0Oo((MaxFullscreenAdImpl) target);
        }
    }
}
