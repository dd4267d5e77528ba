/*
 * Adapts a zero-argument function into a one-argument one. For kind 0, it ignores the argument and
 * returns Unit. For other kinds, it requires a non-null argument and returns the wrapped
 * function's result.
 */
package tracking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ClickCallback extends Lambda implements Function1 {
    public final int kind;
    public final Function0 callback;

    public ClickCallback(Lambda lambda, int kind) {
        super(1);
        this.kind = kind;
        // A lambda that does not implement Function0 throws ClassCastException here.
        this.callback = (Function0) lambda;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(o, "");
                return this.callback.invoke();
        }
    }
}
