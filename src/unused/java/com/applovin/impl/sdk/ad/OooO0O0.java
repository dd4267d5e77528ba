/*
 * Acts as a function object bound to one b instance: apply hands the given object, together with
 * manager, to one of thirteen static methods of b and returns that method's result unchanged.
 */
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

import org.json.JSONArray;

// Applies one of several functions of b, chosen by the action index.
public final class OooO0O0 implements OooOOo0.OooO00o_2 {
    public final int action;
    public final b manager;

    public OooO0O0(b manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public Object apply(Object obj) {
        switch(action) {
            case 0: return b.OooOOO0(manager, (ql) obj);
            case 1: return b.OooOOo0(manager, (ql) obj);
            case 2: return b.OooOoOO(manager, (ql) obj);
            case 3: return b.OooO0oO(manager, (ql) obj);
            case 4: return b.OooO0Oo(manager, (ql) obj);
            case 5: return b.OooOo0o(manager, (ql) obj);
            case 6: return b.OooOoo0(manager, (ql) obj);
            case 7: return b.OooOOoo(manager, (ql) obj);
            case 8: return b.OooOOo(manager, (ql) obj);
            // Index 9 is the only case that takes a JSONArray, and every other index casts the
            // input to ql, so a mismatched input throws a ClassCastException.
            case 9: return b.OooOOOo(manager, (JSONArray) obj);
            case 10: return b.OooOoO(manager, (ql) obj);
            case 11: return b.OooO0O0(manager, (ql) obj);
            // Reached for index 12 and for any index outside 0 to 11.
            default: return b.OooO0oo(manager, (ql) obj);
        }
    }
}
