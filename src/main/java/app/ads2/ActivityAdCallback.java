/*
 * Routes results for two native ad slots that belong to an activity: type 0 is the detail slot and
 * any other type is the guide slot. On load, it stores the ad in that slot's static field on
 * AdManager and tells AdManager.callback the ad is ready. On failure, it only notifies that
 * listener. On dismissal, it empties the slot and asks AdManager to load a fresh ad using the
 * stored activity.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import ads.state.NativeAdState;

public final class ActivityAdCallback extends ads.callback.AdCallback {
    /**
     * 0 selects nativeDetailAd and loadNativeDetail; every other value, such as the 1 passed by
     * loadNativeGuide, selects the guide slot.
     */
    public final int type;
    /**
     * Kept so that dismissal can start the next load without a caller supplying the activity
     * again.
     */
    public final Activity activity;

    public ActivityAdCallback(Activity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        // The slot is set to null before the reload because each loadNative method returns at once
        // while its slot is non-null.
        switch (this.type) {
            case 0:
                AdManager.nativeDetailAd = null;
                AdManager.loadNativeDetail(this.activity);

                break;
            default:
                AdManager.nativeGuideAd = null;
                AdManager.loadNativeGuide(this.activity);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both branches behave the same way: a failure stores nothing and only informs the shared
        // listener, if one is set.
        switch (this.type) {
            case 0: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener = AdManager.callback;
                if (listener != null) {
                    listener.onAdFailed();
                    break;
                }
                break;
            }
            default: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener2 = AdManager.callback;
                if (listener2 != null) {
                    listener2.onAdFailed();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(NativeAdState seNativeAd) {
        // The new ad replaces whatever the slot held, and only then is the listener told.
        switch (this.type) {
            case 0:
                AdManager.nativeDetailAd = seNativeAd;
                AdShowListener listener = AdManager.callback;
                if (listener != null) {
                    listener.onAdReady();
                    break;
                }
                break;
            default:
                AdManager.nativeGuideAd = seNativeAd;
                AdShowListener listener2 = AdManager.callback;
                if (listener2 != null) {
                    listener2.onAdReady();
                    break;
                }
                break;
        }
    }
}
