/*
 * Permission dialog built on BaseDialog with the dialog_permission layout and ThemeDialog style.
 * It holds a confirm and a cancel callback, both with no arguments. Once it is shown, the subtitle
 * and title views get DialogButtonClickListener with codes 0 and 1.
 */
package app.rating;

import android.content.Context;

import com.galnero.phone.itg.clap.findphone.R;

import app.ui.base.BaseDialog;

import app.binding.TextPairBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseDialog {
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public PermissionDialog(Context context, Function0 onConfirm, Function0 onCancel) {
        super(context, R.style.ThemeDialog);
        Intrinsics.checkNotNull(context, "context");
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public final void onAfterShow() {
        // The layout must produce a TextPairBinding, or this cast throws.
        TextPairBinding binding = (TextPairBinding) getBinding();
        DialogButtonClickListener listener = new DialogButtonClickListener(this, 0);
        binding.subtitle.setOnClickListener(listener);

        ((TextPairBinding) getBinding()).title.setOnClickListener(
                new DialogButtonClickListener(this, 1)
        );
    }
}
