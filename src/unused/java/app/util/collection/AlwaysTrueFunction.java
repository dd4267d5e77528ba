/*
 * Provides one shared single-argument function that ignores its input and always returns
 * Boolean.TRUE; its constructor passes 1 to the superclass.
 */
package app.util.collection;

import o0O00OO.OooO0O0;

import o0O00OOO.OooOO0;

public final class AlwaysTrueFunction extends OooOO0 implements OooO0O0 {

    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }

    public AlwaysTrueFunction(int arity) {
        super(arity);
    }
}
