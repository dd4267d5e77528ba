package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.callback.AdCallback;

import ads.state.NativeAdState;

/**
 * Click and failure events go straight to the delegate. Only a loaded native ad is reshaped, and
 * it reaches the delegate through onAdLoaded(NativeAdState), not onNativeAdLoaded.
 */
public final class NativeAdListener extends AdCallback {

    public final AdCallback delegate;
    public final int requestCode;

    public NativeAdListener(AdCallback delegate, int requestCode) {
        super(0);
        this.delegate = delegate;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClicked() {
        delegate.onClicked();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        delegate.onAdFailedToShow(adError);

    }

    // Wraps the loaded native ad in a state object with status 3 before forwarding it.
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // A fresh state object is built for every loaded ad. The requestCode given at construction
        // is copied into loadCount.
        NativeAdState nativeAdState = new NativeAdState();
        nativeAdState.loadCount = requestCode;
        nativeAdState.nativeAd = ad;
        nativeAdState.status = 3;
        delegate.onAdLoaded(nativeAdState);
    }
}
