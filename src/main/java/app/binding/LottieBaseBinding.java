/*
 * Abstract binding exposing a Lottie animation view and an overlay view as final fields; it holds
 * no child binding and passes 0 to super.
 */
package app.binding;

import android.view.View;


import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends AppViewDataBinding {
    public final LottieAnimationView animationView;
    public final View overlay;

    public LottieBaseBinding(Object bindingComponent, View view,
                             LottieAnimationView animationView, View overlay) {
        super(view, 0, bindingComponent);
        this.animationView = animationView;
        this.overlay = overlay;
    }
}
