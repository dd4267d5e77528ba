package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdValue;

/**
 * Ad clicks and revenue, and the gates that decide whether ads may load and show. There is no
 * purchase concept, so every gate is whether the network is up.
 */
public final class AdTracker {

    private AdTracker() {}

    /**
     * Counts one click on adUnitId in setting_admob.pref. At 100 clicks app.ads.AdManager loads
     * the unit no more and AdHandler no longer shows it, until AdHandler clears the file 24 h after
     * KEY_FIRST_TIME.
     */
    public static void recordClick(Context context, String adUnitId) {
        SharedPreferences prefs = context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE);
        prefs.edit().putInt(adUnitId, prefs.getInt(adUnitId, 0) + 1).apply();
    }

    /**
     * Logs a paid impression and adds its value in USD to KEY_CURRENT_TOTAL_REVENUE_001_AD in
     * mia_ad_pref; each time the total reaches 0.01 it is logged and starts again from 0.
     */
    public static void recordPaidEvent(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        float revenue = adValue.getValueMicros() / 1000000f;
        EventLogger.getInstance().logEvent(null, "paid_ad_impression " + adUnitId + " " + adapterClassName + " " + revenue);
        SharedPreferences prefs = context.getSharedPreferences("mia_ad_pref", Context.MODE_PRIVATE);
        float total = prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f) + revenue;
        if (total >= 0.01f) {
            EventLogger.getInstance().logEvent(null, "paid_ad_impression_value_001 " + total);
            total = 0f;
        }
        prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", total).apply();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isInterAllowed(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean canLoadInterAd(Context context) {
        return isNetworkAvailable(context);
    }
}
