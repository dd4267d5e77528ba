package functions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Callback without arguments that does nothing and returns the unit value.
 */
public final class NoOpCallback extends Lambda implements Function0 {

    /**
     * Shared instance; arity 0 matches invoke taking no arguments.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback(int arity) {
        super(arity);
    }
}
