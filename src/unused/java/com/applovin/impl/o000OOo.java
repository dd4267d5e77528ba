/*
 * Callback that casts the incoming event to s0 and passes it, together with the stored target,
 * label and start and end times, to a static r0 method. Kind 0 calls OooO0oo, and any other kind
 * calls OoooO0.
 */
package com.applovin.impl;

public final class o000OOo implements cc.a {

    public final int kind;
    public final s0.a target;
    public final String label;
    public final long startTime;
    public final long endTime;

    public o000OOo(s0.a target, String label, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void a(Object event) {

        switch (kind) {
            case 0: {
                long endTime = this.endTime;
                // An event that is not an s0 throws ClassCastException before r0 is reached.
                s0 player = (s0) event;
                r0.OooO0oo(target, label, startTime, endTime, player);
                return;
            }

            default: {
                long endTime = this.endTime;
                s0 player = (s0) event;
                r0.OoooO0(target, label, startTime, endTime, player);
                return;
            }
        }
    }

}
