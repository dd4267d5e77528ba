package com.applovin.impl.sdk;

// Runs one of several SDK callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int OooO;
    public final Object OooOO0;

    public OooO0O0(Object target, int action) {
        this.OooO = action;
        this.OooOO0 = target;
    }

    @Override
    public void run() {
        // The target's runtime type must match the index; every value outside 0 to 4 expects an n,
        // and a mismatch throws on run.
        switch (OooO) {
            case 0: AppLovinAdServiceImpl.d.OooO00o((AppLovinAdServiceImpl.d) OooOO0); break;
            case 1: b.OooO00o((b) OooOO0); break;
            case 2: d.OooO00o((d) OooOO0); break;
            case 3: e.OooO00o((e) OooOO0); break;
            case 4: l.OooO0O0((l) OooOO0); break;
            default: n.OooO00o((n) OooOO0);
        }
    }
}
