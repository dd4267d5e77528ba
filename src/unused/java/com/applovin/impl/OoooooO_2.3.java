/*
 * Runnable that passes owner and request to one of two static p1.a methods: kind 0 runs OooO0Oo,
 * and any other kind runs OooO0o0.
 */
package com.applovin.impl;

final class OoooooO_2 implements Runnable {

    public final int kind;
    public final p1.a owner;
    public final l5 request;

    public OoooooO_2(p1.a owner, l5 request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                p1.a.OooO0Oo(owner, request);
                return;

            default:
                p1.a.OooO0o0(owner, request);
                return;
        }
    }

}
