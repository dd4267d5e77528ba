/*
 * Holds a loaded interstitial ad; storing one sets the inherited status to 3.
 */
package ads.state;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialState extends AdState  {

    public InterstitialAd ad;

    public final void setAd(InterstitialAd ad){
        this.ad = ad;
        status = 3;
    }

}
