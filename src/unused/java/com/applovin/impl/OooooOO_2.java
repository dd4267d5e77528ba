/*
 * One object serves several callback interfaces. Kind picks the behaviour only in the Bundle
 * factory and in accept, while the remaining methods always make the same static call.
 */
package com.applovin.impl;

import android.os.Bundle;

public final class OooooOO_2 implements m2.a, cc.b, ta.a, re.a, p4, z6.b {

    public final int kind;

    public OooooOO_2(int kind) {
        this.kind = kind;
    }

    @Override
    public m2 a(Bundle bundle) {

        // Kinds 0 to 6, 10, 11 and 15 to 18 each have their own factory. Kinds 7, 8, 9 and 12 to
        // 14, and any value outside 0 to 18, fall to the zk call.
        switch (kind) {
            case 0:
                return od.d.OooO00o(bundle);

            case 1:
                return od.f.OooO00o(bundle);

            case 2:
                return p3.OooO00o(bundle);

            case 3:
                return p6.OooO00o(bundle);

            case 4:
                return po.OooO00o(bundle);

            case 5:
                return qd.OooO00o(bundle);

            case 6:
                return qo.OooO00o(bundle);

            case 10:
                return u.OooO00o(bundle);

            case 11:
                return u.a.OooO00o(bundle);

            case 15:
                return vo.OooO00o(bundle);

            case 16:
                return y7.OooO00o(bundle);

            case 17:
                return yq.OooO00o(bundle);

            case 18:
                return z4.OooO00o(bundle);

            default:
                return zk.OooO0O0(bundle);
        }
    }

    @Override
    public void accept(Object callback) {

        int type = this.kind;
        y6.a listener = (y6.a) callback;

        // Kind 12 calls b and kind 13 calls a. Every other kind, including those used by the
        // factory above, calls c.
        switch (type) {
            case 12:
                listener.b();
                return;

            case 13:
                listener.a();
                return;

            default:
                listener.c();
                return;
        }
    }

    @Override
    public Object a_7(Object value) {
        // Casts to Long, so a value of any other type throws ClassCastException.
        return te.OooO0O0((Long) value);
    }

    @Override
    public void a() {
        z6.b.OooO00o();
    }

    @Override
    public void a(Object event, z8 listener) {
        r0.OooOo((s0) event, listener);
    }

    @Override
    public boolean a(int hash, int height, int index, int offset, int radiusY) {
        return ta.OooO00o(hash, height, index, offset, radiusY);
    }

}
