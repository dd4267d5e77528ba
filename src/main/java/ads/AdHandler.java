/*
 * Loads and displays Google Mobile Ads native ads and shows interstitials through a lazily created
 * kind-0 singleton. loadNativeAd builds an AdLoader whose native-ad handler and AdListener share
 * one NativeAdListener wrapped around the caller's AdCallback. populateNativeAd, also reached
 * through showNativeAd, inflates a NativeAdView, binds each asset and swaps it in for the shimmer
 * placeholder. showInterstitial checks SharedPreferences timestamps and per-ad-unit counts, the
 * process lifecycle, and the state and dialog held on AdManager. It then shows a loading AdDialog
 * and hands the ad to a task posted 800 ms later.
 */
package ads;

import ads.callback.AdCallback;
import ads.loading.AdDialog;
import ads.state.InterstitialState;
import ads.state.NativeAdState;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.AdManager;
import app.ads.InterstitialCallback;
import app.ads.InterstitialLoadListener;
import app.ads.MultiModeAdCallback;
import app.tracking.EventHub;
import com.ads.mia.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnero.phone.itg.clap.findphone.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.Objects;

/**
 * The app's part of the R8-merged AdHandler (the library roles stay in src/unused): the ad
 * wrapper's singleton, its native methods and its interstitial static.
 */
public final class AdHandler {

    /**
     * Holds the singleton that getInstance creates; volatile makes the write visible to threads
     * that read this public field directly.
     */
    public static volatile AdHandler instance;

    // Selects which of the implemented roles this instance plays.
    public final int kind;

    // The ad configuration GlobalApp sets at start.
    public Object config;

    /**
     * Only kind 0, the ad wrapper, is app code; the other kinds stay in src/unused.
     */
    public AdHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Starts an asynchronous native ad request for ad unit str. The value i goes only into
     * NativeAdListener together with adCallback, and results reach the caller through that
     * listener rather than a return value.
     */
    public void loadNativeAd(Activity activity, String str, int i, AdCallback adCallback) {
        AdManager instance = AdManager.getInstance();
        NativeAdListener nativeAdListener = new NativeAdListener(adCallback, i);
        // These getClass() calls only force a NullPointerException if the AdManager or EventHub
        // singleton is null; their results are discarded.
        instance.getClass();
        EventHub.getInstance().getClass();
        // Video assets start muted; the setting reaches the loader through NativeAdOptions.
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The same NativeAdListener is given to both the native-ad handler and the AdListener, so
        // a loaded ad and a failed load report to one callback.
        AdLoader adLoader =
                new AdLoader.Builder(activity, str)
                        .forNativeAd(new NativeAdLoadedForwarder(instance, nativeAdListener, activity, str))
                        .withAdListener(
                                new InterstitialLoadListener(
                                        instance, nativeAdListener, activity, str))
                        .withNativeAdOptions(nativeAdOptions)
                        .build();
        // The load is asynchronous, so this method returns before any callback fires.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void populateNativeAd(
            Activity activity,
            NativeAdState nativeAdState,
            FrameLayout frameLayout,
            ShimmerFrameLayout shimmerFrameLayout) {
        // With no loaded ad, only the shimmer is hidden and frameLayout is left as it was.
        if (nativeAdState.nativeAd == null) {
            shimmerFrameLayout.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout resource id is read from loadCount. The inflated root must be a NativeAdView,
        // or the cast below throws ClassCastException.
        int layoutRes = nativeAdState.loadCount;
        NativeAdView nativeAdView = (NativeAdView) inflater.inflate(layoutRes, null);
        // The placeholder is stopped and hidden and the container is shown before binding, so the
        // container stays visible even if an asset fails below.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        AdManager instance = AdManager.getInstance();
        NativeAd nativeAd = nativeAdState.nativeAd;
        instance.getClass();
        // Each asset view is registered with the NativeAdView by id. A layout without one of these
        // ids registers null, and the matching block below then fails and is only printed.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // Every asset is bound in its own try block, so a failure on one asset is printed and the
        // remaining assets are still bound.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing body, call to action, price, rating or advertiser uses INVISIBLE and keeps
            // its space in the layout, while a missing icon below uses GONE and collapses.
            if (nativeAd.getBody() == null) {
                View bodyView = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView);
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                View bodyView = nativeAdView.getBodyView();
                Objects.requireNonNull(bodyView);
                bodyView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getIcon() == null) {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                ((ImageView) iconView)
                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getPrice() == null) {
                View priceView = nativeAdView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.INVISIBLE);
            } else {
                View priceView = nativeAdView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getStarRating returns a Double, and floatValue narrows it for RatingBar.setRating.
            if (nativeAd.getStarRating() == null) {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                ((RatingBar) starRatingView)
                        .setRating(nativeAd.getStarRating().floatValue());
                starRatingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getAdvertiser() == null) {
                View advertiserView = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView);
                advertiserView.setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView())
                        .setText(nativeAd.getAdvertiser());
                View advertiserView = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView);
                advertiserView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setNativeAd runs only after all assets are bound. The container is then cleared, so this
        // ad view is its only child.
        nativeAdView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    /** The home screen's name for populateNativeAd. */
    public void showNativeAd(
            Activity activity,
            NativeAdState nativeAdState,
            FrameLayout frameLayout,
            ShimmerFrameLayout shimmerFrameLayout) {
        populateNativeAd(activity, nativeAdState, frameLayout, shimmerFrameLayout);
    }

    /**
     * Falls through to adCallback.onNextAction() when the state is null or holds no loaded ad.
     * Otherwise, every path inside the loaded-ad block either reports through multiModeAdCallback
     * or hands the ad to the delayed task.
     */
    public static void showInterstitial(
            Context context, InterstitialState interstitialState, AdCallback adCallback) {
        // The last impression time is read from mia_ad_pref and is 0 when never stored. With a
        // threshold of 0 * 1000 = 0 ms, this early exit runs only when the stored time lies ahead
        // of the current clock.
        if (System.currentTimeMillis()
                - context.getSharedPreferences("mia_ad_pref", 0)
                .getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
                < 0 * 1000) {
            adCallback.onNextAction();
            return;
        }
        if (interstitialState != null) {
            // loaded ends true only for a non-null ad: ad == null gives false, and XOR with true
            // flips it to true.
            boolean loaded = interstitialState.ad == null;
            loaded = true ^ loaded;
            if (loaded) {
                MultiModeAdCallback multiModeAdCallback =
                        new MultiModeAdCallback(context, interstitialState, adCallback);
                AdManager instance = AdManager.getInstance();
                InterstitialAd interstitialAd = interstitialState.ad;
                // This sets the state shared on AdManager. Traced: 3 here, then the increment
                // below makes it 4, which passes the >= 3 check.
                instance.state = 3;
                // On the first call IS_FIRST_OPEN is false, so the current time is saved as
                // KEY_FIRST_TIME and the flag is set. Later calls take the else branch.
                if (!context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                    context.getSharedPreferences("setting_admob.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                    context.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
                } else {
                    // KEY_FIRST_TIME was written on the first show, in the branch above.
                    long j = context.getSharedPreferences("setting_admob.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                    // 86400000 ms is 24 hours. For example, a start time stored 25 hours ago is
                    // past the limit, so all of setting_admob.pref is cleared, including the
                    // per-ad-unit counts read below, and a fresh start time is written.
                    if (System.currentTimeMillis() - j >= 86400000) {
                        context.getSharedPreferences("setting_admob.pref", 0).edit().clear().apply();
                        context.getSharedPreferences("setting_admob.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                    }
                }
                EventHub.getInstance().getClass();
                if (interstitialAd == null) {
                    multiModeAdCallback.onNextAction();
                } else {
                    // The full-screen callback is attached before anything is shown, so the show
                    // events for this ad reach multiModeAdCallback through InterstitialCallback.
                    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(instance, context, multiModeAdCallback, interstitialAd));
                    String adUnitId = interstitialAd.getAdUnitId();
                    // The count is stored under the ad unit id as the key. Once 100 or more is
                    // recorded for that unit, the ad is not shown and the caller is told to go
                    // on.
                    if (context.getSharedPreferences("setting_admob.pref", 0).getInt(adUnitId, 0) < 100) {
                        instance.state++;
                        if (instance.state >= 3) {
                            // The ad is only shown while the process lifecycle is at least
                            // RESUMED. In the background, state is reset to 0, nothing is shown
                            // and the caller is told to go on.
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                                try {
                                    // A dialog still showing from an earlier call is dismissed
                                    // before a new non-cancelable AdDialog replaces it on the
                                    // shared AdManager.
                                    Dialog dialog = instance.dialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        instance.dialog.dismiss();
                                    }
                                    instance.dialog = new AdDialog(context);
                                    instance.dialog.setCancelable(false);
                                    try {
                                        // onImpression is reported before the dialog is shown. If
                                        // show() throws, the caller gets onNextAction and the
                                        // delayed show is never posted.
                                        multiModeAdCallback.onImpression();
                                        instance.dialog.show();
                                        // The interstitialShowing flag on AppOpenManager is set
                                        // only after show() returns without throwing.
                                        AppOpenManager.getInstance().interstitialShowing = true;
                                    } catch (Exception e) {
                                        multiModeAdCallback.onNextAction();
                                        return;
                                    }
                                } catch (Exception e2) {
                                    // If building or setting up the dialog throws, the reference
                                    // is cleared and the delayed task is still posted below.
                                    instance.dialog = null;
                                    e2.printStackTrace();
                                }
                                // new Handler() binds to the calling thread's Looper, so this
                                // method must run on a thread that has one. The ad goes to the
                                // task after an 800 ms delay.
                                new Handler().postDelayed(new LoadedInterstitialShowTask(instance, context, multiModeAdCallback, interstitialAd, 8), 800L);
                            } else {
                                multiModeAdCallback.onNextAction();
                            }
                            // state goes back to 0 on both the foreground and background paths,
                            // before the posted task runs.
                            instance.state = 0;
                        } else {
                            Dialog dialog = instance.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            multiModeAdCallback.onNextAction();
                        }
                    } else {
                        multiModeAdCallback.onNextAction();
                    }
                }
                return;
            }
        }
        adCallback.onNextAction();
    }

    /**
     * Lazily creates a kind-0 instance. The method lock and the inner block both
     * use AdHandler.class.
     */
    public static synchronized AdHandler getInstance() {
        AdHandler adHandler;
        // The method lock and this block take the same monitor, and Java monitors are reentrant,
        // so the inner block never waits. The first caller creates the kind-0 instance, and later
        // callers get that same object.
        synchronized (AdHandler.class) {
            adHandler = instance;
            if (adHandler == null) {
                adHandler = new AdHandler(0);
                instance = adHandler;
            }
        }
        return adHandler;
    }
}
