package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

/**
 * The native loader's OnNativeAdLoadedListener, which hands each loaded ad to the NativeAdListener.
 */
public final class NativeAdLoadedForwarder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdListener listener;

    /** Only the listener is used. */
    public NativeAdLoadedForwarder(AdManager manager, NativeAdListener listener, Activity activity, String adUnitId) {
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
