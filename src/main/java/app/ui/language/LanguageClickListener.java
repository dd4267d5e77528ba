/*
 * A click listener that LanguageAdapter creates for each row; it passes its bound LanguageModel to
 * the adapter's onItemClick callback. The adapter gives type 0 to the row and type 1 to the
 * checkbox, and both types take the same path.
 */
package app.ui.language;

import android.view.View;

import com.galnero.phone.itg.clap.findphone.models.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageAdapter adapter;
    public final LanguageModel model;

    public LanguageClickListener(LanguageAdapter languageAdapter, LanguageModel model, int type) {
        this.type = type;
        this.adapter = languageAdapter;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // These checks throw if the adapter or model was passed in as null, before the
                // callback runs.
                Intrinsics.checkNotNullParameter(this.adapter, "adapter");
                Intrinsics.checkNotNullParameter(this.model, "model");
                this.adapter.onItemClick.invoke(this.model);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "adapter");
                Intrinsics.checkNotNullParameter(this.model, "model");
                this.adapter.onItemClick.invoke(this.model);
                return;
        }
    }
}
