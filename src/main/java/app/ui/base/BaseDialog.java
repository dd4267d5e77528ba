/*
 * Dialog base that builds its whole view in the constructor: it drops the title bar, makes the
 * window background transparent, inflates getLayoutId through data binding and sets the binding's
 * root as the content. onCreate then calls onBeforeShow and onAfterShow back to back.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog {
    public final ViewDataBinding binding;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        // Must come before setContentView, because a window feature cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Only the inflated layout's own background is then drawn, without the theme's window
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // getLayoutId is called during this constructor, before a subclass's own field
        // initializers run, so an override must return a constant rather than read instance state.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(getBinding().getRoot());
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public abstract int getLayoutId();

    public void onAfterShow() {
    }

    public void onBeforeShow() {
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onBeforeShow();
        onAfterShow();
    }
}
