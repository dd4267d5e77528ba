// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// a width and height in dp; the anchored adaptive size is 50 dp per 320 dp of width,
// kept between 50 dp and the smaller of 90 dp and 15% of the screen height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.round(m.heightPixels / m.density * 0.15f));
        return new AdSize(width, Math.max(50, Math.min(maxHeight, Math.round(width * 50f / 320f))));
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
