package app.dialog2;

import app.confirm.ConfirmOptions;
import app.dialog.CheckedChangeListener;
import app.dialog.HostActivity;
import app.dialog.TextBuffer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.OoooO0O_2;

import app.helper.ActivityHelper;
import app.helper.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the confirm options into a non-cancelable dialog and, when the positive button is pressed,
 * starts the request for the configured permissions.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ConfirmOptions options;

    public ConfirmDialogListener(Context context, ConfirmOptions options) {
        // Only context is checked here; a null options fails later, when showDialog or onClick
        // reads from it.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.options = options;
    }

    public final void showDialog() {
        ConfirmOptions options = this.options;
        Context context = this.context;
        TextBuffer builder = new TextBuffer(context, options.theme);
        CheckedChangeListener checkedChangeListener = (CheckedChangeListener) builder.data;
        checkedChangeListener.cancelable = false;
        checkedChangeListener.title = options.title;
        checkedChangeListener.positiveButtonText = options.positiveButtonText;
        // Both buttons report to this onClick, which uses the button value to tell them apart.
        checkedChangeListener.positiveButtonListener = this;
        checkedChangeListener.negativeButtonText = options.negativeButtonText;
        checkedChangeListener.negativeButtonListener = this;
        builder.create().show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Only the positive button (-1) triggers the request.
        if (i != -2 && i == -1) {
            Context context = this.context;
            ConfirmOptions options = this.options;
            OoooO0O_2 activityHelper;
            // A context that is not an Activity makes the click do nothing.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "host");
                // A HostActivity gets an ItemClickListener; any other activity gets an
                // ActivityHelper with its activity field set.
                HostActivity internalHost = (activity instanceof HostActivity) ? (HostActivity) activity : null;
                if (internalHost != null) {
                    activityHelper = new ItemClickListener(internalHost, 5);
                } else {
                    ActivityHelper fallbackHelper = new ActivityHelper(activity, 5);
                    fallbackHelper.activity = activity;
                    activityHelper = fallbackHelper;
                }
                // The same requestCode and permissions from the options are passed on unchanged.
                activityHelper.o000OO(options.requestCode, options.permissions);
            } else if (context instanceof HostActivity) {
                Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "host");
                HostActivity internalHost = (activity instanceof HostActivity) ? (HostActivity) activity : null;
                if (internalHost != null) {
                    activityHelper = new ItemClickListener(internalHost, 5);
                } else {
                    ActivityHelper fallbackHelper = new ActivityHelper(activity, 5);
                    fallbackHelper.activity = activity;
                    activityHelper = fallbackHelper;
                }
                activityHelper.o000OO(options.requestCode, options.permissions);
            }
        }
    }
}
