// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// loadAd posts, on the main Looper, one plain NativeAd (headline "Ad", call to action
// "Open", a ColorDrawable icon, no price or star rating) to the native ad listener. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener) { this.nativeAdListener = nativeAdListener; }

    public boolean isLoading() { return loading; }

    /**
     * The request is ignored and every call delivers one ad, while the SDK fetches over the
     * network and can report a failure to the AdListener.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new PlainNativeAd());
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so no click, impression or failure reaches it, unlike in the
         * SDK.
         */
        public Builder withAdListener(AdListener listener) { return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(nativeAdListener); }
    }

    private static final class PlainNativeAd extends NativeAd {
        private final Image icon = new Image() {
            private final Drawable drawable = new ColorDrawable(Color.GRAY);
            @Override public Drawable getDrawable() { return drawable; }
            @Override public Uri getUri() { return null; }
            @Override public double getScale() { return 1.0; }
        };

        @Override public String getHeadline() { return "Ad"; }
        @Override public String getBody() { return "Ad body"; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public Image getIcon() { return icon; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        @Override public String getPrice() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public void destroy() {}
    }
}
