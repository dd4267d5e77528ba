/*
 * A Kotlin one-argument callback that flips the clapping fragment's active state when a view is
 * clicked. The clicked view is ignored, and both mode values lead to the same toggleActive call.
 */
package app.ui.clapping;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FragmentViewClickHandler extends Lambda implements Function1 {
    public final int mode;
    public final ClappingFragment fragment;

    public FragmentViewClickHandler(ClappingFragment fragment, int mode) {
        // Arity 1 matches Function1's single argument.
        super(1);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.mode) {
            case 0:
                this.fragment.toggleActive();

                return Unit.INSTANCE;
            default:
                this.fragment.toggleActive();

                return Unit.INSTANCE;
        }
    }
}
