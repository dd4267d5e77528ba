/*
 * Runnable that passes target and timestamp to one of three static methods chosen by kind.
 */
package com.applovin.impl;

final class Ooooooo_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final long timestamp;

    public Ooooooo_2(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        // Kind 0 needs a p1.a target, kind 1 an sdk.j, and any other kind a presenter OooOOo0_2. A
        // mismatch throws ClassCastException when run.
        switch (kind) {
            case 0:
                p1.a.OooO0oo((p1.a) target, timestamp);
                return;

            case 1:
                com.applovin.impl.sdk.j.OooO0O0((com.applovin.impl.sdk.j) target, timestamp);
                return;

            default:
                com.vungle.ads.internal.presenter.OooOOo0_2.OooO0O0((com.vungle.ads.internal.presenter.OooOOo0_2) target, timestamp);
                return;
        }
    }

}
