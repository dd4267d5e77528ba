package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row of the language list (item_language). rootLayout is the row's root view. Passes 0 to
 * super because it has no child binding.
 */
public abstract class AbstractLanguageItemBinding extends AppViewDataBinding {
    public final CheckBox checkboxLanguage;
    public final CircleImageView imageLanguage;
    public final ConstraintLayout rootLayout;
    public final TextView titleLanguage;

    public AbstractLanguageItemBinding(Object bindingComponent, View view, CheckBox checkBox,
                                       CircleImageView circleImageView, ConstraintLayout constraintLayout,
                                       TextView textView) {
        super(view, 0, bindingComponent);
        this.checkboxLanguage = checkBox;
        this.imageLanguage = circleImageView;
        this.rootLayout = constraintLayout;
        this.titleLanguage = textView;
    }
}
