package onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.OooO0O0;
import com.bumptech.glide.OooOOO0_2;
import com.bumptech.glide.OooOOOO_2;
import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.app.GlobalApp;
import com.galnero.phone.itg.clap.findphone.models.GuideModel;

import app.ui.base.BaseAdapter;

import app.binding.AbstractGuideItemBinding;

import cache.CacheStrategy;

import app.di.AppConfig;

import request.BaseImageOptions;
import request.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

import target.ImageTarget;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.DownsampleMode;
import transform.FitCenterTransform;

import util.Checks;
import util.ThreadChecks;

/**
 * Pager adapter for onboarding guide pages; each item must be a GuideModel or the cast fails.
 */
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
        // Other binding types are skipped, so a mismatched layout stays blank instead of failing a
        // cast.
        if (binding instanceof AbstractGuideItemBinding) {
            AbstractGuideItemBinding viewBinding = (AbstractGuideItemBinding) binding;
            GlobalApp app = GlobalApp.instance;

            // Texts and the image come from resource ids held by the model; an unknown id throws
            // from getString or getDrawable.
            viewBinding.subTitleGuide.setText(AppConfig.getAppContext().getString(model.getTitle()));
            viewBinding.titleGuide.setText(AppConfig.getAppContext().getString(model.getSubText()));

            Context context = AppConfig.getAppContext();
            OooOOOO_2 requestManager = OooO0O0.OooO0O0(context).OooOOO0.OooO0O0(context);
            Drawable drawable = AppConfig.getAppContext().getDrawable(model.getImg());
            OooOOO0_2 request = new OooOOO0_2(requestManager.OooO, requestManager, Drawable.class,
                    requestManager.OooOO0_2).OooOo0(drawable);
            // The drawable is loaded with CacheStrategy.NONE set on a fresh ImageOptions.
            OooOOO0_2 optionsRequest = request.OooO00o(
                    (ImageOptions) new ImageOptions().withCacheStrategy(CacheStrategy.NONE));
            // Must run on the main thread because the ImageView is read and targeted below.
            ThreadChecks.assertMainThread();
            ImageView view = viewBinding.imageGuide;
            Checks.checkNotNull(view);

            // Picks a scaling that follows the ImageView's scale type unless a transformation is already set.
            BaseImageOptions options;
            // Skipped, keeping the options as they are, when the options already carry the 2048
            // flag, transformations are disallowed, or the view has no scale type.
            if (!BaseImageOptions.isSet(optionsRequest.fields, 2048) && optionsRequest.transformationAllowed
                    && view.getScaleType() != null) {
                switch (view.getScaleType()) {
                    case CENTER_CROP:
                        // Each branch clones first so optionsRequest stays unchanged; it is still
                        // read for the transcode class and used to start the load.
                        options = optionsRequest.clone().optionalTransform(DownsampleMode.CENTER_OUTSIDE,
                                new CenterCropTransform());
                        break;
                    case CENTER_INSIDE:
                        options = optionsRequest.clone().optionalTransform(DownsampleMode.CENTER_INSIDE,
                                new CenterInsideTransform());
                        options.scaleOnly = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = optionsRequest.clone().optionalTransform(DownsampleMode.FIT_CENTER,
                                new FitCenterTransform());
                        options.scaleOnly = true;
                        break;
                    // FIT_XY uses the same centre-inside transform as CENTER_INSIDE rather than
                    // stretching.
                    case FIT_XY:
                        options = optionsRequest.clone().optionalTransform(DownsampleMode.CENTER_INSIDE,
                                new CenterInsideTransform());
                        options.scaleOnly = true;
                        break;
                    // CENTER, MATRIX and any other scale type get no extra transform.
                    default:
                        options = optionsRequest;
                        break;
                }
            } else {
                options = optionsRequest;
            }

            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = optionsRequest.Oooo0OO;
            ImageTarget target;
            // A Bitmap transcode class uses target mode 0, and any Drawable subtype uses mode 1.
            // Any other class throws IllegalArgumentException before the load starts.
            if (bitmapClass.equals(transcodeClass)) {
                target = new ImageTarget(view, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new ImageTarget(view, 1);
            }
            optionsRequest.OooOo00(target, options);
        }
    }
}
