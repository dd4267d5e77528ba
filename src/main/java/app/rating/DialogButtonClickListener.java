/*
 * Click handler for PermissionDialog's two buttons. Kind 0 runs the dialog's onConfirm callback
 * and any other kind runs onCancel; in both cases the dialog is dismissed afterwards.
 */
package app.rating;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
  // 0: confirm button, other: cancel button
  public final int kind;
  public final PermissionDialog dialog;

  public DialogButtonClickListener(PermissionDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // The callback runs before dismiss, so it still sees the dialog showing.
        dialog.onConfirm.invoke();
        dialog.dismiss();
        break;
      default:
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.onCancel.invoke();
        dialog.dismiss();
        break;
    }
  }
}
