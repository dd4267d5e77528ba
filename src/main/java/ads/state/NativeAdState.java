/*
 * Tracks a native ad and its load status, and renders both as one readable status line.
 */
package ads.state;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdState extends AdState {
    public NativeAd nativeAd;//原生广告在管理对象
    public int loadCount = 0;// the layout resource AdHandler.populateNativeAd inflates for the ad


    @Override
    public final String toString() {
        String state = "null";
        // Codes 1 to 5 map to names; any other status leaves the label as the text null.
        switch (status){
            case 1: state = "AD_INIT";break;
            case 2: state = "AD_LOADING";break;
            case 3: state = "AD_LOADED";break;
            case 4: state = "AD_LOAD_FAIL";break;
            case 5: state = "AD_RENDER_SUCCESS";break;
        }
        // The nativeView part always prints null, while the ad part prints null only when nativeAd
        // is unset.
        return "Status:" + state
                + " == nativeView:"
                + null
                + " == admobNativeAd:"
                + nativeAd;
    }
}
