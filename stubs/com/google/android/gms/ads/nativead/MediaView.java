// Stand-in for Google Mobile Ads (play-services-ads), which Maven does not serve:
// an empty FrameLayout; no media is played.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
