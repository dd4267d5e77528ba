package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.k;

// Runs one of two image view updates, chosen by the action index.
public final class OooO0O0 implements Runnable {
    public final int OooO;
    public final k OooOO0;
    public final Bitmap OooOO0O;
    public final ImageView OooOO0o;

    public OooO0O0(k sdk, Bitmap bitmap, ImageView imageView, int action) {
        this.OooO = action;
        this.OooOO0 = sdk;
        this.OooOO0O = bitmap;
        this.OooOO0o = imageView;
    }

    @Override
    public void run() {
        // Only index 0 uses OooO0oO; any other value uses OooO0o0, with the same sdk, bitmap and
        // view.
        if (OooO == 0) ImageViewUtils.OooO0oO(OooOO0, OooOO0O, OooOO0o);
        else ImageViewUtils.OooO0o0(OooOO0, OooOO0O, OooOO0o);
    }
}
