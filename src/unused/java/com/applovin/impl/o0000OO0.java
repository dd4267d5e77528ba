/*
 * Runnable that passes target, index and a start and end time to one of two static methods chosen
 * by kind.
 */
package com.applovin.impl;

public final class o0000OO0 implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final long startTime;
    public final long endTime;

    public o0000OO0(Object target, int index, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {

        // Kind 0 casts target to x1.a.a_2.a_3, and any other kind casts it to p1.a, so the
        // target's type must match the kind it was built with.
        switch (kind) {
            case 0:
                x1.a.a_2.OooO00o((x1.a.a_2.a_3) target, index, startTime, endTime);
                return;

            default:
                p1.a.OooO00o((p1.a) target, index, startTime, endTime);
                return;
        }
    }

}
