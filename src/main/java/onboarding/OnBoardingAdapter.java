/*
 * Binds GuideModel items to the item_on_boarding layout for the onboarding pages. Each item's
 * title and subtitle string resources and its image drawable are resolved through the application
 * context from AppConfig. Glide then puts the drawable into the image view.
 */
package onboarding;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.app.GlobalApp;
import com.galnero.phone.itg.clap.findphone.models.GuideModel;

import app.ui.base.BaseAdapter;

import app.binding.AbstractGuideItemBinding;


import app.di.AppConfig;


import kotlin.jvm.internal.Intrinsics;




public final class OnBoardingAdapter extends BaseAdapter {
    public OnBoardingAdapter() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_on_boarding;
    }

    @Override
    public final void bindData(ViewDataBinding binding, Object item, int position) {
        GuideModel model = (GuideModel) item;
        Intrinsics.checkNotNull(binding, "binding");
        Intrinsics.checkNotNull(model, "item");
        // A binding of any other type is skipped silently, so the item stays blank.
        if (binding instanceof AbstractGuideItemBinding) {
            AbstractGuideItemBinding viewBinding = (AbstractGuideItemBinding) binding;
            GlobalApp app = GlobalApp.instance;

            // getSubText and getTitle must return valid string resource ids, or getString throws
            // Resources.NotFoundException.
            viewBinding.subTitleGuide.setText(AppConfig.getAppContext().getString(model.getSubText()));
            viewBinding.titleGuide.setText(AppConfig.getAppContext().getString(model.getTitle()));

            Context context = AppConfig.getAppContext();
            // The drawable is resolved before Glide runs, so a bad image id fails here and not
            // inside the image request.
            Drawable drawable = AppConfig.getAppContext().getDrawable(model.getImg());
            // The drawable is loaded with DiskCacheStrategy.NONE; the view's scale type picks the
            // transformation.
            Glide.with(context).load(drawable)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(viewBinding.imageGuide);
        }
    }
}
