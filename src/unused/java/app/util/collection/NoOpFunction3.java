/*
 * Provides one shared three-argument function that ignores all its arguments and returns the same
 * static value from OooOo_2 on every call.
 */
package app.util.collection;

import o0O00OO.OooO0Oo_2;

import o0O00OOO.OooOO0;

import o0OoOoOo.OooOo_2;

public final class NoOpFunction3 extends OooOO0 implements OooO0Oo_2 {

    public static final NoOpFunction3 INSTANCE = new NoOpFunction3(3);

    @Override
    public final Object OooO0o(Object obj, Object obj2, Object obj3) {
        return OooOo_2.OooO00o;
    }

    public NoOpFunction3(int arity) {
        super(arity);
    }
}
