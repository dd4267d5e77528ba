/*
 * Runnable that passes an xq.a target, an index and a timestamp to one of two static xq.a methods.
 */
package com.applovin.impl;

final class o0000Oo0 implements Runnable {

    public final int kind;
    public final xq.a target;
    public final int index;
    public final long timestamp;

    /**
     * The two constructors differ only in parameter order, and that order sets kind: (target,
     * long, int) gives 0, and (target, int, long) below gives 1.
     */
    public o0000Oo0(xq.a target, long timestamp, int index) {
        this.kind = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.index = index;
    }

    public o0000Oo0(xq.a target, int index, long timestamp) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        // Both calls take the same arguments in the same order; only kind decides which one runs.
        switch (kind) {
            case 0:
                xq.a.OooO0OO(target, index, timestamp);
                return;

            default:
                xq.a.OooO0oo(target, index, timestamp);
                return;
        }
    }

}
