/*
 * Abstract base passing view, int and component unchanged to AppViewDataBinding's constructor.
 */
package app.binding;

import android.view.View;


public abstract class BaseBinding extends AppViewDataBinding {

    public BaseBinding(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
    }
}
