package app.rating;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 confirms; every other value cancels.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
  // 0: confirm button, other: cancel button
  public final int kind;
  public final PermissionDialog dialog;

  public DialogButtonClickListener(PermissionDialog dialog, int i) {
    this.kind = i;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        PermissionDialog permissionDialog = dialog;
        Intrinsics.checkNotNullParameter(permissionDialog, "this$0");

        // onConfirm and onCancel must be set on the dialog; each runs before the dialog is
        // dismissed.
        permissionDialog.onConfirm.invoke();
        permissionDialog.dismiss();
        break;
      default:
        PermissionDialog permissionDialog2 = dialog;
        Intrinsics.checkNotNullParameter(permissionDialog2, "this$0");

        permissionDialog2.onCancel.invoke();
        permissionDialog2.dismiss();
        break;
    }
  }
}
