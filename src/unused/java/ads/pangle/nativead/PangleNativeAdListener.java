/*
 * Receives Pangle native-ad load results on behalf of a PangleAdController and forwards them to
 * the holder that controller exposes. On success, the loaded ad and its title, description, button
 * text, optional icon, media view and logo view are copied into the PangleNativeAdHolder. The
 * holder's loadCallback is then notified, and the callback object it returns is kept on the
 * holder. On error, the code and message become an AdError that is logged and passed to
 * loadCallback.onFailure.
 */
package ads.pangle.nativead;

import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

import errors.PangleErrorFactory;

public final class PangleNativeAdListener implements PAGNativeAdLoadListener {
    public final PangleAdController adapter;

    public PangleNativeAdListener(PangleAdController mediationController) {
        this.adapter = mediationController;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd pagNativeAd) {
        PangleAdController pangleAdController = adapter;
		// The controller's holder must be a PangleNativeAdHolder, or this cast throws
		// ClassCastException.
		PangleNativeAdHolder pangleNativeAdHolder = (PangleNativeAdHolder) pangleAdController.holder;
		pangleNativeAdHolder.nativeAd = pagNativeAd;
		PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();
		pangleNativeAdHolder.setHeadline(nativeAdData.getTitle());
		pangleNativeAdHolder.setBody(nativeAdData.getDescription());
		pangleNativeAdHolder.setCallToAction(nativeAdData.getButtonText());
		if (nativeAdData.getIcon() != null) {
			pangleNativeAdHolder.setIcon(
					new NativeAdImage(Uri.parse(nativeAdData.getIcon().getImageUrl())));
		}
		// Set before loadCallback.onSuccess so the holder is fully configured when the mediation
		// layer receives it.
		pangleNativeAdHolder.setOverrideClickHandling(true);
		pangleNativeAdHolder.setMediaView(nativeAdData.getMediaView());
		pangleNativeAdHolder.setAdChoicesContent(nativeAdData.getAdLogoView());
		pangleNativeAdHolder.mediationNativeAdCallback = (MediationNativeAdCallback) pangleNativeAdHolder.loadCallback.onSuccess(pangleNativeAdHolder);
	}

    @Override
    public final void onError(int errorCode, String errorMessage) {
        AdError error = PangleErrorFactory.createAdError(errorCode, errorMessage);
		Log.w(PangleMediationAdapter.TAG, error.toString());
		((PangleNativeAdHolder) adapter.holder).loadCallback.onFailure(error);
    }
}
