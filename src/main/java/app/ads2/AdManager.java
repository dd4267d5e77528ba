/*
 * Holds the app's ad state in static fields and starts ad loads. The AdCallback and
 * ActivityAdCallback classes fill the slots and notify the one shared listener in callback. When
 * the class is first loaded, it fixes showIntervalMillis from remote config, or from AppConfig
 * when remote config is unavailable. loadBanner builds an adaptive, bottom-collapsible banner
 * inside the activity's banner container. Each loadNative method loads only when its slot is
 * empty, its remote-config flag is true and canShowAds allows it, and passes the result to a
 * callback that fills that slot.
 */
package app.ads2;

import app.dialog.HostActivity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnero.phone.itg.clap.findphone.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import ads.AdHandler;
import ads.state.InterstitialState;
import ads.state.NativeAdState;

import app.ads.BannerAdListener;
import app.di.AppConfig;
import app.tracking.EventHub;

public abstract class AdManager {
    /**
     * The one listener that every ad callback notifies; assigning a new one replaces the previous
     * one for all slots.
     */
    public static AdShowListener callback;
    public static NativeAdState interstitialExitAd;
    public static NativeAdState interstitialGuideAd;
    // The home screen's native (ClappingFragment).
    public static NativeAdState nativeAd;
    public static NativeAdState interstitialSplashAd;
    public static NativeAdState nativePermissionAd;
    public static NativeAdState nativeGuideAd;
    // Interstitials: the home screen's sound-click one and the sound screen's apply one.
    public static InterstitialState nativeHomeAd;
    public static InterstitialState nativeLanguageAd;
    public static NativeAdState interstitialAd;
    public static NativeAdState nativeDetailAd;
    public static long lastShowTime;
    /**
     * Assigned once in the static block, so a remote-config value that arrives after class load
     * does not change it.
     */
    public static final long showIntervalMillis;

    static {
        long interval;
        try {
            // Before remote config is initialized, the AppConfig value is used as it stands.
            if (!AdRemoteConfig.initialized) {
                interval = AppConfig.timeShowInterClick;
            } else {
                FirebaseRemoteConfig remoteConfig = AdRemoteConfig.remoteConfig;
                // A null remoteConfig throws UninitializedPropertyAccessException, a
                // RuntimeException that the catch below turns into the AppConfig fallback.
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                interval = remoteConfig.getLong("time_show_inter_click_new");
                // The remote value is written back to AppConfig, so later readers of that field
                // see the same interval.
                AppConfig.timeShowInterClick = interval;
            }
        } catch (Exception e) {
            e.printStackTrace();
            interval = AppConfig.timeShowInterClick;
        }
        showIntervalMillis = interval;
    }

    /**
     * When the first check passes, the ad is placed into R.id.banner_container looked up on the
     * activity, not into adContainer, which is only cleared when the check fails.
     */
    public static void loadBanner(HostActivity activity, String adId, FrameLayout adContainer, boolean showBanner) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "frAds");
        // Both conditions must hold; otherwise, whatever adContainer holds is removed and no
        // request is made.
        if (ads.callback.AdCallback.canShowAds(activity) && showBanner) {
            AdHandler adHandler = AdHandler.getInstance();
            // Type 0 maps to no slot in AdCallback, so the banner's callback stores nothing and
            // reports no failure.
            AdCallback adCallback = new AdCallback(0);
            adHandler.getClass();
            app.ads.AdManager bannerAdManager = app.ads.AdManager.getInstance();
            bannerAdManager.getClass();
            FrameLayout bannerFrame = activity.findViewById(R.id.banner_container);
            ShimmerFrameLayout bannerShimmer = activity.findViewById(R.id.shimmer_container_banner);
            EventHub.getInstance().getClass();
            // The shimmer is shown before any setup; if setup throws, the catch only prints the
            // stack trace and leaves the shimmer visible.
            bannerShimmer.setVisibility(View.VISIBLE);
            // Starts the shimmer unless it is already running.
            bannerShimmer.startShimmer();
            try {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(adId);
                bannerFrame.addView(adView);
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                // The adaptive size API takes the width in dp. For example, 1080 px at density
                // 2.75 gives 392.7, which is truncated to 392.
                int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
                // Converts the adaptive height from dp to px and rounds it. For example, 62 dp at
                // density 2.75 gives 62 × 2.75 + 0.5 = 171.0, so 171 px. The density comes from
                // Resources.getSystem(), not from the activity.
                int heightPx = (int) (adSize.getHeight() * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                ViewGroup.LayoutParams params = bannerShimmer.getLayoutParams();
                // The shimmer placeholder takes the banner's height before the ad arrives.
                params.height = heightPx;
                adView.setAdSize(adSize);
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
                adView.setLayerType(1, null);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                // These AdMob network extras request a banner that collapses to the bottom; each
                // request gets a new random request id.
                extras.putString("collapsible", "bottom");
                extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adView.loadAd(requestBuilder.build());
                adView.setAdListener(new BannerAdListener(bannerAdManager, bannerShimmer, bannerFrame, adCallback, adView, adId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adContainer.removeAllViews();
        }
    }

    /**
     * Loads a native ad into nativeDetailAd. ActivityAdCallback also calls this on dismissal,
     * after it has cleared the slot.
     */
    public static void loadNativeDetail(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (nativeDetailAd == null) {
            // Stays false when remote config is not initialized or reading the flag throws, so in
            // either case no load starts.
            boolean enabled = false;
            try {
                if (AdRemoteConfig.initialized) {
                    FirebaseRemoteConfig remoteConfig = AdRemoteConfig.remoteConfig;
                    if (remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    enabled = remoteConfig.getBoolean("on_native_detail_new");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (enabled) {
                if (ads.callback.AdCallback.canShowAds(activity)) {
                    AdHandler adHandler = AdHandler.getInstance();
                    ActivityAdCallback activityAdCallback = new ActivityAdCallback(activity, 0);
                    adHandler.getClass();
                    // ActivityAdCallback type 0 sends the result to nativeDetailAd and later
                    // reloads it here.
                    adHandler.loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_DETAIL", R.layout.layout_native_in_home, activityAdCallback);
                }
            }
        }
    }

    /**
     * Follows the same steps as loadNativeDetail but uses the on_native_guide_new flag and the
     * nativeGuideAd slot.
     */
    public static void loadNativeGuide(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (nativeGuideAd == null) {
            boolean enabled = false;
            try {
                if (AdRemoteConfig.initialized) {
                    FirebaseRemoteConfig remoteConfig = AdRemoteConfig.remoteConfig;
                    if (remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    enabled = remoteConfig.getBoolean("on_native_guide_new");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (enabled) {
                if (ads.callback.AdCallback.canShowAds(activity)) {
                    AdHandler adHandler = AdHandler.getInstance();
                    // Type 1 makes ActivityAdCallback fill nativeGuideAd and reload through this
                    // method after dismissal.
                    ActivityAdCallback activityAdCallback = new ActivityAdCallback(activity, 1);
                    adHandler.getClass();
                    adHandler.loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_GUIDE", R.layout.layout_native_exit, activityAdCallback);
                }
            }
        }
    }

    /**
     * Follows the same gate as the other native loads but uses the on_native_permission_new flag.
     */
    public static void loadNativePermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (nativePermissionAd == null) {
            boolean enabled = false;
            try {
                if (AdRemoteConfig.initialized) {
                    FirebaseRemoteConfig remoteConfig = AdRemoteConfig.remoteConfig;
                    if (remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    enabled = remoteConfig.getBoolean("on_native_permission_new");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (enabled) {
                if (ads.callback.AdCallback.canShowAds(activity)) {
                    AdHandler adHandler = AdHandler.getInstance();
                    // AdCallback type 9 stores the result in nativePermissionAd. It has no
                    // dismissal handler, so the slot is not cleared by anything shown here.
                    AdCallback adCallback = new AdCallback(9);
                    adHandler.getClass();
                    adHandler.loadNativeAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_PERMISSION", R.layout.layout_native_permission, adCallback);
                }
            }
        }
    }
}
