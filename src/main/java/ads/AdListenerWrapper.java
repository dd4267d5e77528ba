/*
 * Each instance is bound to one kind and one target, and every event casts target to the type that
 * kind expects. Kinds 0 and 1 share the InterstitialState reached through the
 * MultiModeAdCallback's target: a loaded ad is written there first and only then passed on to the
 * delegate. The two kinds differ only on load failure.
 */
package ads;

import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.MultiModeAdCallback;

import ads.callback.AdCallback;

import ads.state.InterstitialState;

/**
 * Single {@link AdCallback} implementation that dispatches on {@code kind}:
 * 0 and 1 forward interstitial events to a {@link MultiModeAdCallback},
 * 2 finishes a {@link PlaySoundActivity}.
 */
public final class AdListenerWrapper extends AdCallback {
    /**
     * Kind decides how target is cast and which events matter; values other than 0, 1 or 2 turn
     * every override into a no-op.
     */
    public final int kind;
    /**
     * Must be a MultiModeAdCallback for kinds 0 and 1 and a PlaySoundActivity for kind 2,
     * otherwise the first handled event throws ClassCastException.
     */
    public final Object target;

    public AdListenerWrapper(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                // Kind 0 clears the stored ad before telling the delegate, while kind 1 below
                // leaves whatever ad was stored earlier.
                MultiModeAdCallback multiModeAdCallback = (MultiModeAdCallback) target;
                ((InterstitialState) multiModeAdCallback.target).setAd(null);
                multiModeAdCallback.delegate.onAdFailedToLoad(loadAdError);
                break;
            }
            case 1: {
                MultiModeAdCallback multiModeAdCallback = (MultiModeAdCallback) target;
                multiModeAdCallback.delegate.onAdFailedToLoad(loadAdError);
                break;
            }
            // Kind 2 and unknown kinds ignore load failures.
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Kinds 0 and 1 forward show failures identically; kind 2 ignores them.
        if (kind == 0) {
            ((MultiModeAdCallback) target).delegate.onAdFailedToShow(adError);
            return;
        }
        if (kind == 1) {
            ((MultiModeAdCallback) target).delegate.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        if (kind == 0) {
            // The delegate receives the state's ad field as read after setAd, so it sees whatever
            // setAd left there rather than the parameter itself.
            MultiModeAdCallback multiModeAdCallback = (MultiModeAdCallback) target;
            ((InterstitialState) multiModeAdCallback.target).setAd(interstitialAd);
            ((MultiModeAdCallback) target).delegate.onInterstitialLoaded(((InterstitialState) multiModeAdCallback.target).ad);
            return;
        }
        if (kind == 1) {
            MultiModeAdCallback multiModeAdCallback = (MultiModeAdCallback) target;
            ((InterstitialState) multiModeAdCallback.target).setAd(interstitialAd);
            ((MultiModeAdCallback) target).delegate.onInterstitialLoaded(((InterstitialState) multiModeAdCallback.target).ad);
        }
    }

    @Override
    public void onNextAction() {
        // Only kind 2 reacts. The interstitial kinds ignore onNextAction.
        if (kind == 2) {
            ((PlaySoundActivity) target).finish();
        }
    }
}
