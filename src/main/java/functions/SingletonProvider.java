package functions;

import function.Callback;

import runtime.LambdaBase;

import values.UnitValue;

/**
 * Callback without arguments that does nothing and returns the unit value.
 */
public final class SingletonProvider extends LambdaBase implements Callback {

    /**
     * Shared instance; arity 0 matches invoke taking no arguments.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider(0);

    @Override
    public final Object invoke() {
        return UnitValue.VALUE;
    }

    public SingletonProvider(int arity) {
        super(arity);
    }
}
