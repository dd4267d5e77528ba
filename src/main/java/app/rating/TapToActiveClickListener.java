package app.rating;

import android.preference.PreferenceManager;
import android.view.View;


/**
 * A click listener of the app's dialogs; kind 5 is the
 * tap-to-activate hint: it is marked as seen (key_show_case), closed, and its callback runs.
 */
public final class TapToActiveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TapToActiveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            TapToActiveDialog dialog = (TapToActiveDialog) target;
            PreferenceManager.getDefaultSharedPreferences(dialog.getContext()).edit()
                    .putBoolean("key_show_case", true).apply();
            dialog.dismiss();
            dialog.callback.invoke();
        }
    }
}
