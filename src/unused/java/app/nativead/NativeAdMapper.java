/*
 * Maps a third-party native Campaign onto a Google Mobile Ads mediation native ad and relays its
 * media-view events to the mediation callback. The constructor builds a MediaListener that shares
 * the load callback and points back at this mapper. That listener's adCallback carries every
 * relayed event. Until adCallback is set, video start, fullscreen and click events are dropped by
 * the null checks. Redirection events are received but ignored.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import java.util.ArrayList;

public abstract class NativeAdMapper extends UnifiedNativeAdMapper implements OnMBMediaViewListener {
    /**
     * Left null by the constructor; it is the only non-final field here.
     */
    public Campaign campaign;
    public final MediationNativeAdConfiguration configuration;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> loadCallback;
    public final MediaListener listener;

    @Override
    public final void onFinishRedirection(Campaign campaign2, String str) {
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign2, String str) {
    }

    @Override
    public final void onStartRedirection(Campaign campaign2, String str) {
    }

    public NativeAdMapper(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        this.configuration = mediationNativeAdConfiguration;
        this.loadCallback = mediationAdLoadCallback;
        // The listener is fully wired before being stored in the final field, so it already knows
        // this mapper and the load callback when first reached.
        MediaListener mediaListener = new MediaListener();
        mediaListener.mapper = this;
        mediaListener.loadCallback = mediationAdLoadCallback;
        this.listener = mediaListener;
    }

    @Override
    public final void onVideoStart() {
        MediationNativeAdCallback adCallback = this.listener.adCallback;
        if (adCallback != null) {
            adCallback.onVideoPlay();
        }
    }

    @Override
    public final void onEnterFullscreen() {
        // Entering fullscreen is reported as the ad being opened, and exiting it, below, as the ad
        // being closed.
        MediationAdCallback adCallback = this.listener.adCallback;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }

    @Override
    public final void onExitFullscreen() {
        MediationAdCallback adCallback = this.listener.adCallback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public final void onVideoAdClicked(Campaign campaign2) {
        MediationAdCallback adCallback = this.listener.adCallback;
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    /**
     * Returns a new list, empty for null. A MediaView root is returned alone. Under a ViewGroup,
     * child groups are searched recursively and any other child is added whether or not it is a
     * MediaView. The result holds media views plus every leaf: a LinearLayout with a TextView and
     * a MediaView yields [TextView, MediaView].
     */
    public static ArrayList<View> findMediaViews(View view) {
        ArrayList<View> arrayList = new ArrayList<>();
        if (view == null) {
            return arrayList;
        }
        if (view instanceof MediaView) {
            arrayList.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (i < childCount) {
                // A MediaView child is itself a ViewGroup, so it comes through this recursive call
                // and is returned as one entry without its contents being searched.
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    arrayList.addAll(findMediaViews(viewGroup.getChildAt(i)));
                } else {
                    arrayList.add(viewGroup.getChildAt(i));
                }
                i++;
            }
        } else {
            // A plain root that is neither a MediaView nor a ViewGroup is returned as the only
            // entry.
            arrayList.add(view);
        }
        return arrayList;
    }
}
