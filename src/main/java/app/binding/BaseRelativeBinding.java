/*
 * Abstract binding base that keeps only the RelativeLayout it is given, as animationView, for
 * subclasses such as AnimationBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeBinding extends AppViewDataBinding {
    public final RelativeLayout animationView;

    public BaseRelativeBinding(Object bindingComponent, View view, RelativeLayout relativeLayout) {
        super(view, 0, bindingComponent);
        this.animationView = relativeLayout;
    }
}
