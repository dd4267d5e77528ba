package com.applovin.impl;

/**
 * Forwards target to one og static method chosen by kind. Values outside 0 to 9 all run the
 * default call instead of failing. Not public, since a file named after it would differ from
 * OooooOO_2.java only in case.
 */
final class OooooOo_2 implements Runnable {

    public final int kind;
    public final og target;

    /**
     * Kind is fixed here, so an instance always runs the same call.
     */
    public OooooOo_2(og target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                og.OooOOO(target);
                return;

            case 1:
                og.OooOo00(target);
                return;

            case 2:
                og.OooOO0O(target);
                return;

            case 3:
                og.OooOOoo(target);
                return;

            case 4:
                og.OooO(target);
                return;

            case 5:
                og.OooOOo0(target);
                return;

            case 6:
                og.OooOOO0(target);
                return;

            case 7:
                og.OooOOOo(target);
                return;

            case 8:
                og.OooOO0o(target);
                return;

            case 9:
                og.OooOOOO(target);
                return;

            default:
                og.OooO0oo(target);
                return;
        }
    }

}
