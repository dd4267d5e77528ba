/*
 * Runnable that passes target to one of four static zp methods: kinds 0 to 2 each pick their own,
 * and any other kind runs OooO0Oo.
 */
package com.applovin.impl;

final class o0000oO0 implements Runnable {

    public final int kind;
    public final zp.b target;

    public o0000oO0(zp.b target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                zp.OooO0o0(target);
                return;

            case 1:
                zp.OooO0O0(target);
                return;

            case 2:
                zp.OooO0OO(target);
                return;

            default:
                zp.OooO0Oo(target);
                return;
        }
    }

}
