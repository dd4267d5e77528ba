package ads.callback;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.Prefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.state.NativeAdState;
import analytics.AdTracker;

/**
 * The ad wrapper's callback base: every event is a no-op until a subclass overrides it. The
 * statics are the ad gates and the preference writes that the app reaches through this class.
 */
public abstract class AdCallback {

    /** The argument is an R8 class-merging tag; the app always passes 0 and nothing reads it. */
    public AdCallback(int kind) {
    }

    /** The flow may go on: no ad to show, the ad is on its way to the screen, or it has closed. */
    public void onNextAction() {}

    /** A shown interstitial was dismissed. */
    public void onDismissed() {}

    public void onClicked() {}

    public void onImpression() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** A banner has loaded and shows. */
    public void onAdLoaded() {}

    public void onAdFailedToShow(AdError adError) {}

    /** The ad is null when its unit is at its click cap. */
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {}

    public void onNativeAdLoaded(NativeAd nativeAd) {}

    /** A loaded native, wrapped with the layout to show it in. */
    public void onAdLoaded(NativeAdState nativeAdState) {}

    // There is no purchase concept: ads may show whenever the network is up.
    public static boolean canShowAds(Context context) {
        return AdTracker.canShowAds(context);
    }

    public static boolean canShowAd(Context context) {
        return AdTracker.canShowAds(context);
    }

    public static boolean isNativeAllowed(Context context) {
        return AdTracker.canShowAds(context);
    }

    /** Stores a Boolean, Integer, Long, Float or String under key (see prefs.Prefs.put). */
    public static void putPreference(String key, Object value, SharedPreferences prefs) {
        Prefs.put(prefs, key, value);
    }

    public static void putValue(String key, Object value, SharedPreferences prefs) {
        putPreference(key, value, prefs);
    }

    public static void save(String key, Object value, SharedPreferences prefs) {
        putPreference(key, value, prefs);
    }

    public static void putInt(String key, int value, SharedPreferences prefs) {
        prefs.edit().putInt(key, value).apply();
    }
}
