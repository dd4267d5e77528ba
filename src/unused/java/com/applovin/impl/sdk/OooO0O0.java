/*
 * Turns a target and an index into a Runnable, and run casts the target to the class whose static
 * method the index selects and passes it as the only argument.
 */
package com.applovin.impl.sdk;

// Runs one of several SDK callbacks, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int action;
    public final Object target;

    public OooO0O0(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: AppLovinAdServiceImpl.d.OooO00o((AppLovinAdServiceImpl.d) target); break;
            case 1: b.OooO00o((b) target); break;
            case 2: d.OooO00o((d) target); break;
            case 3: e.OooO00o((e) target); break;
            case 4: l.OooO0O0((l) target); break;
            // Index 5, any larger value or any negative value ends here.
            default: n.OooO00o((n) target);
        }
    }
}
