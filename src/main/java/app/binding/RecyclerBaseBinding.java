/*
 * Abstract binding holding a Lottie view, an ad frame, an image, two RecyclerViews, an included
 * shimmer binding, an overlay and a status text as final fields, each assigned once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Passes 1 to super because it owns the layoutNative child binding. The two RecyclerViews share a
 * type, so their constructor order alone decides which one is recyclerSound.
 */
public abstract class RecyclerBaseBinding extends AppViewDataBinding {
    public final LottieAnimationView animationView;
    public final FrameLayout frAds;
    public final ImageView imageDisabled;
    public final RecyclerView recyclerSound;
    public final RecyclerView recyclerSound2;
    /**
     * Typed as AbstractShimmerBinding, so any subclass of it can be passed as the included layout.
     */
    public final AbstractShimmerBinding layoutNative;
    public final View overlay;
    public final TextView textStatus;

    public RecyclerBaseBinding(Object bindingComponent, View view, LottieAnimationView animationView,
                               FrameLayout adContainer, ImageView imageView, RecyclerView soundRecycler,
                               RecyclerView soundRecycler2, AbstractShimmerBinding includedAd,
                               View overlay, TextView statusText) {
        super(view, 1, bindingComponent);
        this.animationView = animationView;
        // frAds, imageDisabled and textStatus take adContainer, imageView and statusText; the
        // names differ, and the mapping is by argument position alone.
        this.frAds = adContainer;
        this.imageDisabled = imageView;
        this.recyclerSound = soundRecycler;
        this.recyclerSound2 = soundRecycler2;
        this.layoutNative = includedAd;
        this.overlay = overlay;
        this.textStatus = statusText;
    }
}
