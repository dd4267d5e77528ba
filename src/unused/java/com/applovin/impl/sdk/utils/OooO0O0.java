/*
 * Captures a k, a Bitmap and an ImageView so that run can pass all three to one of two
 * ImageViewUtils methods.
 */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.k;

// Runs one of two image view updates, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int action;
    public final k sdk;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public OooO0O0(k sdk, Bitmap bitmap, ImageView imageView, int action) {
        this.action = action;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Only index 0 selects OooO0oO, and every other value, such as 1 or -1, selects OooO0o0.
        if (action == 0) ImageViewUtils.OooO0oO(sdk, bitmap, imageView);
        else ImageViewUtils.OooO0o0(sdk, bitmap, imageView);
    }
}
