package tracking;

import functions.Function0;
import functions.Function1;
import runtime.LambdaBase;
import runtime.Preconditions;

import core.UnitValue;

public final class ClickCallback extends LambdaBase implements Function1 {
    public final int kind;
    public final Function0 callback;

    public ClickCallback(LambdaBase lambda, int kind) {
        super(1);
        this.kind = kind;
        this.callback = (Function0) lambda;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                this.callback.invoke();
                return UnitValue.INSTANCE;
            default:
                Preconditions.checkParameterNotNull(o, "");
                return this.callback.invoke();
        }
    }
}
