package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.OooO0o0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Passes 1 to super because it owns the includedAd child binding. The two RecyclerViews share a
 * type, so their constructor order alone decides which one is soundRecycler.
 */
public abstract class RecyclerBaseBinding extends OooO0o0_2 {
    public final LottieAnimationView animationView;
    public final FrameLayout adContainer;
    public final ImageView imageView;
    public final RecyclerView soundRecycler;
    public final RecyclerView soundRecycler2;
    public final AbstractShimmerBinding includedAd;
    public final View overlay;
    public final TextView statusText;

    public RecyclerBaseBinding(Object bindingComponent, View view, LottieAnimationView animationView,
                               FrameLayout adContainer, ImageView imageView, RecyclerView soundRecycler,
                               RecyclerView soundRecycler2, AbstractShimmerBinding includedAd,
                               View overlay, TextView statusText) {
        super(view, 1, bindingComponent);
        this.animationView = animationView;
        this.adContainer = adContainer;
        this.imageView = imageView;
        this.soundRecycler = soundRecycler;
        this.soundRecycler2 = soundRecycler2;
        this.includedAd = includedAd;
        this.overlay = overlay;
        this.statusText = statusText;
    }
}
