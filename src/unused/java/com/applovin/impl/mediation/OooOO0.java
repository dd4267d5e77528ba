package com.applovin.impl.mediation;

import com.applovin.impl.de_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

// Runs one of several mediation callbacks, chosen by the action index.
public final class OooOO0 implements Runnable {
    public final int OooO;
    public final Object OooOO0;
    public final Object OooOO0O;

    public OooOO0(int action, Object target, Object argument) {
        this.OooO = action;
        this.OooOO0 = target;
        this.OooOO0O = argument;
    }

    @Override
    public void run() {
        // Each index fixes the expected types of target and argument; a mismatch fails with
        // ClassCastException only when run, not at construction.
        switch (OooO) {
            case 0: g.c.OooOOOo((g.c) OooOO0, (MaxError) OooOO0O); break;
            case 1: MediationServiceImpl.b.OooO00o((MediationServiceImpl.b) OooOO0, (MaxAd) OooOO0O); break;
            case 2: b.OooO00o((b) OooOO0, (de_2) OooOO0O); break;
            case 3: c.OooO00o((c) OooOO0, (de_2) OooOO0O); break;
            // Any index outside 0 to 3 lands here, negatives included.
            default: g.OooOO0o((g) OooOO0, (Runnable) OooOO0O);
        }
    }
}
