/*
 * Shows a confirmation dialog built from a ConfirmOptions and, when its positive button is
 * pressed, asks PermissionHelper to request the options' permissions under the options' request
 * code. The same instance is the click listener for both buttons, so onClick only runs after
 * showDialog has put the dialog on screen. The request is made only when the stored context is an
 * Activity.
 */
package app.dialog2;

import app.confirm.ConfirmOptions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import pub.devrel.easypermissions.helper.PermissionHelper;



import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ConfirmOptions options;

    public ConfirmDialogListener(Context context, ConfirmOptions options) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.options = options;
    }

    public final void showDialog() {
        ConfirmOptions options = this.options;
        Context context = this.context;
        // The options' theme value is passed as the dialog theme resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, options.theme);
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose one
        // of the two buttons.
        builder.setCancelable(false);
        builder.setTitle(options.title);
        builder.setPositiveButton(options.positiveButtonText, this);
        builder.setNegativeButton(options.negativeButtonText, this);
        builder.create().show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button triggers the request.
        if (which != DialogInterface.BUTTON_NEGATIVE && which == DialogInterface.BUTTON_POSITIVE) {
            Context context = this.context;
            ConfirmOptions options = this.options;
            // With any other context, such as an application context, a positive click only closes
            // the dialog.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "host");
                PermissionHelper.newInstance(activity).directRequestPermissions(options.requestCode, options.permissions);
            }
        }
    }
}
