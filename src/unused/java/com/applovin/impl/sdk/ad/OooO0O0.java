package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

import org.json.JSONArray;

// Applies one of several functions of b, chosen by the action index.
public final class OooO0O0 implements OooOOo0.OooO00o_2 {
    public final int OooO;
    public final b OooOO0;

    public OooO0O0(b manager, int action) {
        this.OooO = action;
        this.OooOO0 = manager;
    }

    @Override
    public Object apply(Object obj) {
        // Every index expects a ql input except 9, which expects a JSONArray; a wrong input type
        // throws ClassCastException.
        switch(OooO) {
            case 0: return b.OooOOO0(OooOO0, (ql) obj);
            case 1: return b.OooOOo0(OooOO0, (ql) obj);
            case 2: return b.OooOoOO(OooOO0, (ql) obj);
            case 3: return b.OooO0oO(OooOO0, (ql) obj);
            case 4: return b.OooO0Oo(OooOO0, (ql) obj);
            case 5: return b.OooOo0o(OooOO0, (ql) obj);
            case 6: return b.OooOoo0(OooOO0, (ql) obj);
            case 7: return b.OooOOoo(OooOO0, (ql) obj);
            case 8: return b.OooOOo(OooOO0, (ql) obj);
            case 9: return b.OooOOOo(OooOO0, (JSONArray) obj);
            case 10: return b.OooOoO(OooOO0, (ql) obj);
            case 11: return b.OooO0O0(OooOO0, (ql) obj);
            // Index 12 and any value outside 0 to 11 land here.
            default: return b.OooO0oo(OooOO0, (ql) obj);
        }
    }
}
