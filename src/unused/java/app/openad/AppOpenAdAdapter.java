/*
 * Subclasses VungleAppOpenAdapter, forwarding the configuration, load callback and AdFactory to
 * its constructor unchanged. Both overridden methods pass the configuration to
 * Preconditions.checkNotNull along with its parameter name. After that check, loadAd returns
 * without further work and getBiddingToken returns null.
 */
package app.openad;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.OooO0Oo_2;

import ads.vungle.appopen.VungleAppOpenAdapter;

import ads.vungle.AdFactory;

import app.util.Preconditions;

public final class AppOpenAdAdapter extends VungleAppOpenAdapter {
    public AppOpenAdAdapter(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
                            MediationAdLoadCallback mediationAdLoadCallback,
                            AdFactory appOpenInterstitialFactory) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback, appOpenInterstitialFactory);
    }

    @Override
    public void loadAd(
            final OooO0Oo_2 adRequest, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // adRequest is accepted but never read; the configuration check is the only step this
        // method takes.
        Preconditions.checkNotNull(mediationAppOpenAdConfiguration,
                "mediationAppOpenAdConfiguration");
    }

    @Override
    public String getBiddingToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        Preconditions.checkNotNull(mediationAppOpenAdConfiguration,
                "mediationAppOpenAdConfiguration");
        // The same null token is returned for every configuration that reaches this line.
        return null;
    }

}
