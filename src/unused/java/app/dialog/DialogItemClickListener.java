/*
 * Forwards a list item click to the builder's item listener with the dialog and the clicked
 * position, then dismisses the dialog unless the builder is in single-choice mode, where the
 * dialog stays open after a pick.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final CheckedChangeListener builder;
    public final DialogController params;

    public DialogItemClickListener(CheckedChangeListener builder, DialogController params) {
        this.builder = builder;
        this.params = params;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CheckedChangeListener builder = this.builder;
        DialogInterface.OnClickListener listener = builder.itemClickListener;
        DialogController params = this.params;
        listener.onClick(params.dialog, i);
        if (!builder.isSingleChoice) {
            params.dialog.dismiss();
        }
    }
}
