package com.applovin.impl;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdListener;
import app.ads.AdManager;

/**
 * App code that the decompiler filed under an AppLovin package: the native loader's
 * OnNativeAdLoadedListener, which hands each loaded ad to the NativeAdListener.
 */
public final class o0000O_2 implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdListener listener;

    /** Only the listener is used. */
    public o0000O_2(AdManager manager, NativeAdListener listener, Activity activity, String adUnitId) {
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
