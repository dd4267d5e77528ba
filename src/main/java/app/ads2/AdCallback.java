/*
 * Takes an ad result for a numeric slot type and writes it into AdManager's matching static field,
 * then notifies the single shared AdManager.callback. Loads for types 4 to 9 fill a slot and
 * report ready. Failures for types 3 to 9 only report failed, and types 6 and 8 also log an error
 * line. Any other type, such as the 0 that loadBanner passes, is ignored by both methods. Because
 * the listener is shared, whichever screen set AdManager.callback last receives the notice,
 * whatever the type.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ads.state.NativeAdState;

public final class AdCallback extends ads.callback.AdCallback {
    /**
     * Chooses both the slot that a load fills and whether a failure is reported; the mapping is
     * fixed in the two switches below.
     */
    public final int type;

    public AdCallback(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Every reported failure takes the same steps: nothing is stored or cleared, and only the
        // listener is told.
        switch (type) {
            // Type 3 is reported on failure, but onAdLoaded has no case 3, so a successful type-3
            // load stores nothing and notifies no one.
            case 3: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener = AdManager.callback;
                if (listener != null) listener.onAdFailed();

                return;
            }
            case 4: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener2 = AdManager.callback;
                if (listener2 != null) listener2.onAdFailed();

                return;
            }
            case 5: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener3 = AdManager.callback;
                if (listener3 != null) listener3.onAdFailed();

                return;
            }
            case 6: {
                // Type 6 writes an error log line before notifying; apart from that, it matches
                // the other cases.
                Log.e("janedoelang", "onAdFailedToLoad: ");
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener4 = AdManager.callback;
                if (listener4 != null) listener4.onAdFailed();

                return;
            }
            case 7: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener5 = AdManager.callback;
                if (listener5 != null) listener5.onAdFailed();

                return;
            }
            case 8: {
                Log.e("janedoeOn", "onAdFailedToLoad: ");
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener6 = AdManager.callback;
                if (listener6 != null) listener6.onAdFailed();

                return;
            }
            case 9: {
                NativeAdState unusedAd = AdManager.interstitialExitAd;
                AdShowListener listener7 = AdManager.callback;
                if (listener7 != null) listener7.onAdFailed();

                return;
            }
            // Types outside 3 to 9 do not notify on failure, so a listener waiting on them is
            // never told of it.
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded(NativeAdState seNativeAd) {
        // Type to slot, as the splash preloads them: 4 nativeAd (home), 5 interstitialAd and 6
        // interstitialSplashAd (language), 7 interstitialExitAd and 8 interstitialGuideAd
        // (onboarding), 9 nativePermissionAd. Other types store nothing and notify no one.
        int i = this.type;
        // A loaded ad overwrites the slot even if that slot already held one; the loadNative
        // methods avoid this only for the slots they guard.
        switch (i) {
            case 4:
                AdManager.nativeAd = seNativeAd;
                AdShowListener homeListener = AdManager.callback;
                if (homeListener != null) {
                    homeListener.onAdReady();
                }
                break;

            case 5:
                AdManager.interstitialAd = seNativeAd;
                AdShowListener listener = AdManager.callback;
                if (listener != null) {
                    listener.onAdReady();
                    break;
                }
                break;

            case 6:
                AdManager.interstitialSplashAd = seNativeAd;
                AdShowListener listener2 = AdManager.callback;
                if (listener2 != null) {
                    listener2.onAdReady();
                    break;
                }
                break;

            case 7:
                AdManager.interstitialExitAd = seNativeAd;
                AdShowListener listener3 = AdManager.callback;
                if (listener3 != null) {
                    listener3.onAdReady();
                    break;
                }
                break;

            case 8:
                AdManager.interstitialGuideAd = seNativeAd;
                AdShowListener listener4 = AdManager.callback;
                if (listener4 != null) {
                    listener4.onAdReady();
                    break;
                }
                break;
            case 9:
                AdManager.nativePermissionAd = seNativeAd;
                AdShowListener listener7 = AdManager.callback;
                if (listener7 != null) {
                    listener7.onAdReady();
                    break;
                }
                break;
        }
    }
}
