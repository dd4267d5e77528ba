/*
 * Binds LanguageModel rows into item_language views for a checkable list of languages. Each row's
 * layout is set once to full width with margins. Each bind fills in the flag image, border color,
 * name and check mark, and wires taps on both the row and its checkbox to one onItemClick callback
 * through LanguageClickListener. The check state comes from each model's isCheck value; the
 * adapter only shows it and never changes it.
 */
package app.ui.language;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.models.LanguageModel;

import app.binding.AbstractLanguageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseAdapter;

public final class LanguageAdapter extends BaseAdapter {

    public final Activity activity;
    public final Function1 onItemClick;

    public LanguageAdapter(Activity activity, Function1<? super LanguageModel, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onItemClick = function1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_language;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int currentPosition) {
        LanguageModel model = (LanguageModel) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "item");
        // Rows of any other binding type get no listeners.
        if (binding instanceof AbstractLanguageItemBinding) {

            ((AbstractLanguageItemBinding) binding).rootLayout.setOnClickListener(new LanguageClickListener(this, model, 0));
            ((AbstractLanguageItemBinding) binding).checkboxLanguage.setOnClickListener(new LanguageClickListener(this, model, 1));
        }
    }

    @Override
    public final void prepareBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (binding instanceof AbstractLanguageItemBinding) {

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp: 5 on the left and right, 10 on the top and
            // bottom.
            params.setMargins(5, 10, 5, 10);
            ((AbstractLanguageItemBinding) binding).rootLayout.setLayoutParams(params);
        }
    }

    @Override
    public final void bindData(ViewDataBinding binding, Object item, int position) {
        LanguageModel model = (LanguageModel) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "item");
        if (binding instanceof AbstractLanguageItemBinding) {

            // context comes from BaseAdapter; when it is null, the row's image, text and check
            // mark are left unset.
            Context mContext = context;
            if (mContext != null) {

                Integer image = model.getImage();
                // A model without an image ends in an exception here instead of showing an empty
                // flag.
                Intrinsics.checkNotNull(image);
                // The stored integer is used as a drawable resource id.
                Drawable drawable = mContext.getDrawable(image);
                ((AbstractLanguageItemBinding) binding).imageLanguage.setImageDrawable(drawable);
                ((AbstractLanguageItemBinding) binding).imageLanguage.setBorderColor(ContextCompat.getColor(mContext, R.color.color_9E9E9E));

                ((AbstractLanguageItemBinding) binding).titleLanguage.setText(model.getLanguageName());
                ((AbstractLanguageItemBinding) binding).checkboxLanguage.setChecked(model.isCheck());
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the items list held by BaseAdapter.
        return items.size();
    }
}
