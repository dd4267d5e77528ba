/*
 * Each override switches on the mode fixed by the constructor, and target is cast to AdManager in
 * mode 0 or to InterstitialState in mode 1 to match it. In mode 0 only load outcomes and show
 * failures act, and load outcomes are ignored once the manager's showRequested is set. Mode 1
 * passes clicks, impressions, onNextAction, dismissal and show failures to the delegate. After a
 * dismissal or a show failure it starts a new load of the same unit through the AdManager
 * singleton, wrapped in an AdListenerWrapper around this callback.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdListenerWrapper;
import ads.state.InterstitialState;
import ads.callback.AdCallback;
import app.callback.ShowListener;
import app.dialog.HostActivity;
import app.splash.SplashNavigator;

/**
 * Mode 0 waits for an interstitial load on behalf of {@link AdManager};
 * mode 1 forwards to a delegate and reloads the interstitial once it has closed or failed to show.
 */
public final class MultiModeAdCallback extends AdCallback {
    public final AdCallback delegate;
    public final Context context;
    public final Object target;
    public final int mode;
    public final boolean showOnLoad;

    public MultiModeAdCallback(AdManager adManager, Context context, ShowListener showListener) {
        super(0);
        this.mode = 0;
        this.target = adManager;
        this.showOnLoad = true;
        this.context = context;
        this.delegate = new SplashNavigator(showListener);
    }

    public MultiModeAdCallback(Context context, InterstitialState interstitialState, AdCallback delegate) {
        super(0);
        this.mode = 1;
        this.delegate = delegate;
        this.showOnLoad = true;
        this.context = context;
        this.target = interstitialState;
    }

    @Override
    public void onClicked() {
        switch (mode) {
            case 1:
                delegate.onClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                AdManager adManager = (AdManager) this.target;
                // A load failure that arrives after DelayedAdTask has set showRequested is ignored
                // here, because that task has already handled the outcome.
                if (!adManager.showRequested) {
                    AdCallback adCallback = delegate;
                    if (adCallback != null) {
                        adCallback.onNextAction();
                        // Removes the pending delayed task so it cannot run after the delegate has
                        // already gone on.
                        Handler handler = adManager.handler;
                        if (handler != null) {
                            DelayedAdTask delayedAdTask = adManager.delayedTask;
                            if (delayedAdTask != null) {
                                handler.removeCallbacks(delayedAdTask);
                            }
                        }
                        // The delegate receives onNextAction before onAdFailedToLoad.
                        adCallback.onAdFailedToLoad(loadAdError);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {
        switch (mode) {
            case 1:
                delegate.onDismissed();
                InterstitialState interstitialState = (InterstitialState) this.target;
                if (this.showOnLoad) {
                    AdManager adManager = AdManager.getInstance();
                    // The reload uses the unit id of the ad just dismissed, read from
                    // interstitialState.ad, so that field must be non-null when this runs.
                    String adUnitId = interstitialState.ad.getAdUnitId();
                    Context context = this.context;
                    // The wrapper's second argument differs by path: 0 after a dismissal here and
                    // 1 after a show failure in onAdFailedToShow.
                    AdListenerWrapper adListenerWrapper = new AdListenerWrapper(this, 0);
                    adManager.loadInterstitial(context, adUnitId, adListenerWrapper);
                } else {
                    interstitialState.setAd(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (mode) {
            case 0:
                AdCallback adCallback = delegate;
                if (adCallback != null) {
                    // onAdFailedToShow reaches the delegate before onNextAction.
                    adCallback.onAdFailedToShow(adError);
                    adCallback.onNextAction();
                    break;
                }
                break;
            default:
                delegate.onAdFailedToShow(adError);
                InterstitialState interstitialState = (InterstitialState) this.target;
                if (this.showOnLoad) {
                    AdManager adManager = AdManager.getInstance();
                    // As on dismissal, interstitialState.ad must still hold the failed ad so its
                    // unit id can be reused for the reload.
                    String adUnitId = interstitialState.ad.getAdUnitId();
                    Context context = this.context;
                    AdListenerWrapper adListenerWrapper = new AdListenerWrapper(this, 1);
                    adManager.loadInterstitial(context, adUnitId, adListenerWrapper);
                } else {
                    interstitialState.setAd(null);
                }
                break;
        }
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        AdCallback adCallback;
        switch (mode) {
            case 0:
                AdManager adManager = (AdManager) this.target;
                // A loaded ad is stored only while no show has been requested. A null ad, as
                // reported for a capped unit, leaves the manager untouched.
                if (!adManager.showRequested && interstitialAd != null) {
                    adManager.interstitialAd = interstitialAd;
                    // loadFailed is set by DelayedAdTask mode 0 when its timer found no ad, so a
                    // late ad is shown at once; otherwise the stored ad waits for that timer to
                    // show it.
                    if (adManager.loadFailed) {
                        adCallback = this.delegate;
                        if (this.showOnLoad) {
                            adManager.showInterstitial((HostActivity) this.context, adCallback);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onImpression() {
        switch (mode) {
            case 1:
                delegate.onImpression();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNextAction() {
        switch (mode) {
            case 1:
                delegate.onNextAction();
                break;
            default:
                break;
        }
    }
}
