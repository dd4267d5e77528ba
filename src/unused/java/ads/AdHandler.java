// Library roles of the R8-merged AdHandler only. Its app part (the fields instance and kind, the
// kind-0 constructor, getInstance, loadNativeAd, populateNativeAd, showInterstitial) is
// src/main/java/ads/AdHandler.java; what is left here stays out of the build.
package ads;

import ads.pangle.error.PangleErrorFactory;
import ads.pangle.nativead.PangleInterstitialAd;
import ads.pangle.nativead.PangleRewardedAd;
import ads.reward.PangleRewardItem;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsEventLogger;
import app.breadcrumbs.BreadcrumbSource;
import app.callback.RolloutListener;
import app.common.CompletionListener;
import app.compat.ContextHelper;
import app.compat.WorkTimeListener;
import app.concurrent.CancellableTask;
import app.crashlytics.BreadcrumbTask;
import app.crashlytics.CommonUtils;
import app.crashlytics.CrashController;
import app.crashlytics.CrashReporter;
import app.crashlytics.RolloutEvent;
import app.dialog.InputContentInfoBase;
import app.files.ByteSource;
import app.inputmethod.InputContentInfoApi25;
import app.load.Encoder;
import app.load.Options;
import app.model.AssetFetcherFactory;
import app.model.AssetLoader;
import app.model.LoaderCache;
import app.model.LoaderFactory;
import app.model.LoaderRegistry;
import app.model.ModelLoader;
import app.model.UnitLoader;
import app.model.UriFetcherFactory;
import app.os.CancelListener;
import app.pager.PagerAccessibilityProvider;
import app.pool.ArrayPool;
import app.task.MenuCallback;
import app.task.MenuModel;
import app.task.SubMenuModel;
import app.text.TextViewHelper;
import app.ui.systembars.ContentInfoApi;
import app.ui.systembars.ContentInfoBuilder;
import app.ui.systembars.ContentInfoHolder;
import app.ui.systembars.SystemUiHelper;
import app.util.Preconditions;
import app.util4.ImageUtilsKt;
import app.webkit.WebViewProviderFactory;
import app.widget.OverflowMenuPresenter;
import app.widget.ViewCommand;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.OooOO0O_2;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many unrelated callback interfaces. Each constructor fixes kind and stores a
 * delegate, and each interface method casts delegate to the type its role needs, so calling a
 * method on an instance built for another role throws ClassCastException.
 */
public final class AdHandler
        implements MenuCallback, ViewCommand, ContentInfoBuilder, WebViewProviderFactory, CancelListener,
        CompletionListener, ActivityResultCallback, UriFetcherFactory, AssetFetcherFactory,
        Encoder, LoaderFactory, SDKInitStatusListener, PAGInterstitialAdInteractionListener,
        PAGRewardedAdInteractionListener, AnalyticsEventLogger, BreadcrumbSource, RolloutListener, Continuation {

    // Role-specific target the callbacks forward to.
    public Object delegate;

    /**
     * kind 5: on API 25 and above the content URI, its description and the link URI go into
     * InputContentInfoApi25; below that they go into InputContentInfoBase with the extra argument
     * 4.
     */
    public AdHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.delegate = new InputContentInfoBase(uri, clipDescription, uri2, 4);
        }
    }

    /**
     * kind 4: the delegate is the builder from ContentInfoApi.createBuilder, which setExtras,
     * setFlags, setLinkUri and build later cast to ContentInfo.Builder.
     */
    public AdHandler(ClipData clipData, int i) {
        this.kind = 4;
        this.delegate = ContentInfoApi.createBuilder(clipData, i);
    }

    /**
     * kind 14 wraps the context in a ContextHelper as the delegate.
     */
    public AdHandler(Context context) {
        this.kind = 14;
        this.delegate = new ContextHelper(context);
    }

    /**
     * Builds a fetcher for assetPath under assetManager and does not read delegate.
     */
    @Override
    public final DataFetcher createAssetFetcher(
            AssetManager assetManager, String assetPath) {
        return new OooOO0O_2(assetManager, assetPath, 1);
    }

    @Override
    public final DataFetcher createUriFetcher(Uri uri) {
        // delegate must be the ContentResolver used to open the URI.
        return new com.bumptech.glide.load.data.OooOOO_2(1, uri, (ContentResolver) this.delegate);
    }

    @Override
    public final void dispatchStateChange(MenuModel menuModel, boolean z) {
        // When a submenu changes state, its root menu is closed first with false passed to close.
        // The presenter's callback, if set, is told afterwards.
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }
        MenuCallback menuCallback = ((OverflowMenuPresenter) this.delegate).callback;
        if (menuCallback != null) {
            menuCallback.dispatchStateChange(menuModel, z);
        }
    }

    /**
     * Copies the stream into file through a 65,536-byte buffer borrowed from the ArrayPool
     * delegate. Returns true only when every read chunk was written and the stream closed, and
     * false after any IOException.
     */
    @Override
    public final boolean encodeStreamToFile(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.delegate;
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as a failure. The close in finally
            // covers the error path.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, and the input stream is left open
            // for the caller.
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public final boolean goToPreviousPage(View view) {
        // The target index comes from the view passed in, so current item 3 gives 2. It is applied
        // to the delegate's pager only while its OooOoO flag is set, and true is returned either
        // way.
        int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((PagerAccessibilityProvider) this.delegate).viewPager;
        if (viewPager2.OooOoO) {
            viewPager2.OooO0O0(previousItem);
        }
        return true;
    }

    @Override
    public final void logEventToBreadcrumb(Bundle bundle, String name) {
        // Nothing is logged until onRolloutEvent has stored a RolloutEvent as the delegate.
        RolloutEvent rolloutEvent = (RolloutEvent) this.delegate;
        if (rolloutEvent != null) {
            try {
                String buildEventJson = buildEventJson(bundle, name);
                CrashReporter reporter = rolloutEvent.reporter;
                // The breadcrumb time is milliseconds since the reporter's startTime, not
                // wall-clock time.
                long currentTimeMillis = System.currentTimeMillis() - reporter.startTime;
                CrashController controller = reporter.controller;
                controller.getClass();
                // The JSON is prefixed with $A$: and handed to the controller's executor, so this
                // call returns before the breadcrumb is written.
                controller.executor.submit(new BreadcrumbTask(controller, currentTimeMillis, "$A$:" + buildEventJson));
            } catch (JSONException unused) {
                android.util.Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        MediationAdCallback mediationAdCallback;
        // kind 22 forwards to a PangleInterstitialAd's mediation callback, and any other kind
        // casts the delegate to PangleRewardedAd. A null callback drops the event.
        switch (this.kind) {
            case 22:
                PangleInterstitialAd interstitialAd = (PangleInterstitialAd) this.delegate;
                mediationAdCallback = interstitialAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                    return;
                }
                return;
            default:
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.delegate;
                mediationAdCallback = rewardedAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        MediationAdCallback mediationAdCallback;
        switch (this.kind) {
            case 22:
                PangleInterstitialAd interstitialAd = (PangleInterstitialAd) this.delegate;
                mediationAdCallback = interstitialAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                    return;
                }
                return;
            default:
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.delegate;
                mediationAdCallback = rewardedAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        MediationAdCallback mediationAdCallback;
        // One showed event becomes two mediation calls on the same callback: onAdOpened, then
        // reportAdImpression.
        switch (this.kind) {
            case 22:
                PangleInterstitialAd interstitialAd = (PangleInterstitialAd) this.delegate;
                mediationAdCallback = interstitialAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdOpened();
                    interstitialAd.callback.reportAdImpression();
                    return;
                }
                return;
            default:
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.delegate;
                mediationAdCallback = rewardedAd.callback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdOpened();
                    rewardedAd.callback.reportAdImpression();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onNavigationRequest(MenuModel menuModel) {
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.delegate;
        MenuModel currentMenu = presenter.menu;
        // Returns false without asking the callback when the request is for the presenter's own
        // current menu. Any other menuModel must be a SubMenuModel, or the cast throws.
        if (menuModel == currentMenu) {
            return false;
        }
        SubMenuModel subMenuModel = (SubMenuModel) menuModel;
        // These getClass() calls only throw a NullPointerException if advanceToNext or the
        // presenter is null.
        subMenuModel.advanceToNext.getClass();
        presenter.getClass();
        MenuCallback menuCallback = presenter.callback;
        return menuCallback != null ? menuCallback.onNavigationRequest(menuModel) : false;
    }

    @Override
    public final void onRolloutEvent(RolloutEvent rolloutEvent) {
        // Stores the event receiver that logEventToBreadcrumb reads, replacing any earlier
        // delegate.
        this.delegate = rolloutEvent;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Reads the settings file held as the delegate by the kind-29 constructor and parses it as
     * JSON. Returns null when the file is absent or any step throws, including a parse failure.
     */
    public final JSONObject readCachedSettings() {
        JSONObject jSONObject = null;
        if (android.util.Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.delegate;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                String json = CommonUtils.streamToString(fileInputStream);
                jSONObject = new JSONObject(json);
            } else if (android.util.Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                android.util.Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            android.util.Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    @Override
    public final void setExtras(Bundle bundle) {
        // setExtras, setFlags, setLinkUri and build all need the kind-4 builder delegate; other
        // roles fail the cast.
        ContentInfoApi.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public final void setFlags(int i) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public final ContentInfoHolder build() {
        // build wraps the finished ContentInfo in WorkTimeListener and then in ContentInfoHolder.
        return new ContentInfoHolder(new WorkTimeListener(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public final void cancelRequest() {
        ((CancellableTask) this.delegate).cancel();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object from the factory becomes a WebViewProviderBoundaryInterface through
        // SystemUiHelper.createProxy, the same path that getStatics uses.
        Object createWebView =
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView);
        return (WebViewProviderBoundaryInterface)
                SystemUiHelper.createProxy(
                        WebViewProviderBoundaryInterface.class, createWebView);
    }

    @Override
    public final ModelLoader createFactory(LoaderRegistry loaderRegistry) {
        // kind 15 loads from the AssetManager delegate and passes this as the fetcher factory.
        // Every other kind returns a UnitLoader around this.
        switch (this.kind) {
            case 15:
                return new AssetLoader(0, (AssetManager) this.delegate, this);
            default:
                return new UnitLoader(this);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 =
                (ProxyBillingActivityV2) this.delegate;
        proxyBillingActivityV2.getClass();
        // The code read from the result intent is sent to the ResultReceiver and also logged. A
        // null intent sends null extras.
        Intent intent = ((ActivityResult) obj).OooOO0;
        int callingUidOrWarn =
                zze.zzf(intent, "ProxyBillingActivityV2").OooO00o;
        ResultReceiver resultReceiver = proxyBillingActivityV2.OooOO0o;
        if (resultReceiver != null) {
            resultReceiver.send(callingUidOrWarn, intent == null ? null : intent.getExtras());
        }
        // -1 is Activity.RESULT_OK, so the line is logged when the activity did not return OK or
        // the code read from the intent is nonzero. The proxy activity is finished on every path.
        if (((ActivityResult) obj).OooO != -1
                || callingUidOrWarn != 0) {
            zze.zzl(
                    "ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: "
                            + ((ActivityResult) obj).OooO
                            + " and billing's responseCode: "
                            + callingUidOrWarn);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        Object statics = ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics();
        return (StaticsBoundaryInterface)
                SystemUiHelper.createProxy(
                        StaticsBoundaryInterface.class, statics);
    }

    @Override
    public final void onInitFail(String errorMessage) {
        // The failure message is wrapped in an AdError with code 105, and only its message text
        // reaches the initialization callback. The full error goes to the log.
        AdError createMbridgeAdError = ImageUtilsKt.createMbridgeAdError(105, errorMessage);
        ((InitializationCompleteCallback) this.delegate)
                .onInitializationFailed(createMbridgeAdError.getMessage());
        android.util.Log.w(
                MintegralMediationAdapter.TAG,
                createMbridgeAdError.toString());
    }

    @Override
    public final void onInitSuccess() {
        // Catching Throwable keeps any reflection failure from skipping the success callback
        // below; the error is only printed.
        try {
            // Invokes a private SDK method through reflection before reporting success.
            Aa aa = new Aa();
            Class<?>[] clsArr = {String.class};
            Method declaredMethod = Aa.class.getDeclaredMethod("b", clsArr);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(aa, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ((InitializationCompleteCallback) this.delegate).onInitializationSucceeded();
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        // The Pangle reward item is wrapped before it reaches the rewarded ad's mediation
        // callback. A null callback drops the reward.
        PangleRewardItem pangleRewardItem = new PangleRewardItem(pAGRewardItem, 21);
        PangleRewardedAd rewardedAd = (PangleRewardedAd) this.delegate;
        MediationRewardedAdCallback mediationRewardedAdCallback = rewardedAd.callback;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward(pangleRewardItem);
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        // A reward failure is only logged at debug level, and no callback is notified.
        AdError adError =
                PangleErrorFactory.createAdError(errorCode, "Failed to reward user: " + errorMessage);
        android.util.Log.d(
                PangleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The completed task is ignored. The result is whatever the Callable delegate returns, and
        // any exception it throws propagates.
        return ((Callable) this.delegate).call();
    }

    public AdHandler() {
        this.kind = 16;
        // kind 16 uses a LoaderCache built with 500L as its delegate.
        Object arrayAdapterPool =
                new LoaderCache(500L);
        this.delegate = arrayAdapterPool;
    }

    /**
     * For roles whose delegate needs no setup. The caller must pass a delegate of the type that
     * kind's methods cast to.
     */
    public AdHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public AdHandler(ByteSource byteSource) {
        this.kind = 29;
        // The settings path is com.crashlytics.settings.json under filesDir, which
        // readCachedSettings later opens.
        File file = new File((File) byteSource.filesDir, "com.crashlytics.settings.json");
        this.delegate = file;
    }

    public AdHandler(TextView textView) {
        this.kind = 6;
        // A null textView fails here, before any delegate is set.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.delegate = new TextViewHelper(textView);
    }

    public AdHandler(Field field) {
        this.kind = 26;
        this.delegate = field;
        // setAccessible(true) is applied once at construction, so later reflective reads or writes
        // through this Field skip the Java access check.
        field.setAccessible(true);
    }

    /**
     * Serializes the event. For example, name "open" with a bundle holding id=7 gives
     * {"name":"open","parameters":{"id":7}}. Each bundle value goes through JSONObject.put, and a
     * value it rejects, such as a non-finite double, surfaces as JSONException.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String key : bundle.keySet()) {
            jSONObject2.put(key, bundle.get(key));
        }
        jSONObject.put("name", name);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }
}
