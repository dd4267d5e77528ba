/*
 * Packs an index, a target and an argument into one Runnable, and run casts both objects to the
 * types the selected static method takes, so pairing an index with objects of the wrong types
 * fails with a ClassCastException.
 */
package com.applovin.impl.mediation;

import com.applovin.impl.de_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

// Runs one of several mediation callbacks, chosen by the action index.
public final class OooOO0 implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public OooOO0(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: g.c.OooOOOo((g.c) target, (MaxError) argument); break;
            case 1: MediationServiceImpl.b.OooO00o((MediationServiceImpl.b) target, (MaxAd) argument); break;
            case 2: b.OooO00o((b) target, (de_2) argument); break;
            case 3: c.OooO00o((c) target, (de_2) argument); break;
            // Every index outside 0 to 3, negatives included, falls through to this call, so the
            // argument must then be a Runnable.
            default: g.OooOO0o((g) target, (Runnable) argument);
        }
    }
}
