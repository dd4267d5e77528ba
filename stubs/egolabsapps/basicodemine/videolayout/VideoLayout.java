// Stand-in for egolabsapps VideoLayout (a JitPack library, not served by Maven Central): the splash
// screen's background video view, here an empty FrameLayout that plays nothing.
package egolabsapps.basicodemine.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoLayout extends FrameLayout {
    public VideoLayout(Context context) { super(context); }

    public VideoLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
