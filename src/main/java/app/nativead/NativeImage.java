/*
 * Supplies a Google Mobile Ads native image described only by a URI, with a fixed scale of 1.0.
 */
package app.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeImage extends NativeAd.Image {
    /**
     * Always null, so getDrawable never yields an image and consumers have only the URI to load
     * from.
     */
    public final Drawable drawable = null;
    public final Uri uri;
    public final double scale;

    public NativeImage(Uri uri2) {
        this.uri = uri2;
        this.scale = 1.0d;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
