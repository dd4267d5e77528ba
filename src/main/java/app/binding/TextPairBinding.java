/*
 * Abstract binding storing two text views as title and subtitle, in constructor order; it holds no
 * child binding and passes 0 to super.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;


public abstract class TextPairBinding extends AppViewDataBinding {
    public final TextView title;
    public final TextView subtitle;

    public TextPairBinding(Object bindingComponent, View view, TextView textView, TextView textView2) {
        super(view, 0, bindingComponent);
        this.title = textView;
        this.subtitle = textView2;
    }
}
