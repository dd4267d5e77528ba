/*
 * Builds its whole view in code, with no layout resource: a centred vertical column holding a
 * progress spinner above a fixed "Loading ad…" label.
 */
package ads.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading ad" dialog, up for the moment before an interstitial appears.
 */
public final class AdDialog extends Dialog {

    public AdDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The 24 dp padding is turned into pixels, so a 2.0 density gives 48 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Loading ad…");
        layout.addView(text);
        setContentView(layout);
        // Back presses cannot close it, so it stays until code calls dismiss.
        setCancelable(false);
    }
}
