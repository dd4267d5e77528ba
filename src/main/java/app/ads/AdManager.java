package app.ads;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.mia.admob.AppOpenManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.callback.AdCallback;
import ads.loading.AdDialog;
import app.dialog.HostActivity;
import app.tracking.EventHub;
import interstitial.InterAdManager;
import revenue.PaidEventHandler;

/**
 * Process-wide interstitial manager. Its state is held in public fields that the callbacks and the
 * delayed task read and write directly. The one instance is an InterAdManager, which gives the
 * splash its names for the same fields.
 */
public class AdManager {

    public static AdManager instance;
    public String adUnitId;
    public int state;
    public Handler handler;
    public boolean pendingLoad;
    public boolean showPending;
    public boolean clickEnabled;
    public boolean showRequested;
    public boolean loadFailed;
    public DelayedAdTask delayedTask;
    public AdDialog dialog;
    public InterstitialAd interstitialAd;
    public Context context;
    public String tiktokToken;

    /**
     * Created on first call. Later calls return the same object, with its flags as the last user
     * left them.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager adManager = new InterAdManager();
            adManager.state = 0;
            adManager.clickEnabled = false;
            adManager.loadFailed = false;
            adManager.pendingLoad = false;
            instance = adManager;
            adManager.showPending = false;
        }
        return instance;
    }

    public final void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        EventHub.getInstance();
        // no request once the count stored for this ad unit has reached 100
        if (context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) >= 100) {
            // A capped unit reports onInterstitialLoaded(null) rather than a failure, so callbacks
            // must accept a null ad.
            callback.onInterstitialLoaded(null);
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this,
                        callback, context));
    }

    public final void showInterstitial(HostActivity hostActivity, AdCallback callback) {
        this.showPending = true;

        if (this.interstitialAd == null) {
            // With no ad loaded, the caller is told at once to go on.
            callback.onNextAction();
            return;
        }

        interstitialAd.setOnPaidEventListener(new PaidEventHandler(this, 7));
        // Removes the delayed task so it cannot show or close a second time.
        if (this.handler != null && this.delayedTask != null) {
            this.handler.removeCallbacks(this.delayedTask);
        }
        interstitialAd.setFullScreenContentCallback(
                new InterstitialShowCallback(this, callback));

        // only shown while the process lifecycle is at least resumed
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                // At most one loading dialog is open; the previous one is dismissed first.
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.dialog = new AdDialog(hostActivity);
                try {
                    this.dialog.show();
                    AppOpenManager.getInstance().interstitialShowing = true;
                } catch (Exception e) {
                    // If the dialog cannot be shown, the caller is told to go on and nothing
                    // further is posted.
                    callback.onNextAction();
                    return;
                }
            } catch (Exception e) {
                // If creating the dialog fails, the delayed step below still runs, without a
                // dialog.
                this.dialog = null;
                e.printStackTrace();
            }
            // Runs 800 ms after the dialog appears. Handler() binds to the calling thread's
            // Looper, so this method must run on a Looper thread.
            new Handler().postDelayed(new InterstitialShowTask(this, hostActivity, callback, 12), 800L);
        } else {
            // Below RESUMED, nothing is shown and the callback is not called.
            this.showPending = false;
        }
    }
}
