package app.binding;

import android.view.View;

import androidx.databinding.OooO0o0_2;

/**
 * Passes its three constructor arguments, unchanged, to its parent and adds nothing else.
 */
public abstract class BaseBinding extends OooO0o0_2 {

    public BaseBinding(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
    }
}
