/*
 * Runs the launch screen: initViews sets up Firebase Remote Config, then either requests ad
 * consent or starts a LoadingTimer at once, and every consent callback except onConsentStatus and
 * onRequestShowDialog starts that timer. finishLoading hands control to loadAds, which preloads
 * native ads for later screens and may load a splash interstitial whose listener calls
 * goToLanguage. goToLanguage opens LanguageActivity at most once per initViews, because
 * launchPending is cleared on the first call. onResume separately posts an EvaluateScriptTask
 * whose close callback also calls goToLanguage.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import app.ads2.AdManager
import app.ads2.AdPlaceholder
import app.ads2.AdRemoteConfig
import app.ads2.AdCallback as NativeAdCallback
import app.callback.ShowListener
import app.ui.base.BaseActivity
import analytics.AdTracker as InterAdPolicy
import com.galnero.phone.itg.clap.findphone.R
import app.binding.VideoLayoutBinding
import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import consent.ConsentCallback
import consent.consentInformation
import consent.requestConsentInfo
import ads.AdHandler
import app.ads.DelayedAdTask
import interstitial.InterAdManager
import app.ads.MultiModeAdCallback
import settings.AdSettings
import tasks.EvaluateScriptTask
import app.splash.LoadingTimer
import analytics.EventLogger
import ads.callback.AdCallback

class SplashActivity : BaseActivity<VideoLayoutBinding>(), AdPlaceholder, ConsentCallback {
    /**
     * Set true in initViews and cleared by goToLanguage, so ad callbacks, timeouts and onResume
     * tasks that arrive after the first navigation return without starting another activity.
     */
    var launchPending = false
    /**
     * The first loadAds call sets this and starts every preload; a second call skips all loading
     * and calls goToLanguage directly.
     */
    var startRequested = false;
    var adsEnabled = false

    /**
     * Set once the remote config fetch completes; LoadingTimer ends the loading early from then.
     */
    var remoteConfigLoaded = false

    companion object{
        const val INITIAL_POSITION = 0

        /** Ends the loading phase: the ad preloads start and the flow moves on. */
        @JvmStatic
        fun finishLoading(activity: SplashActivity) {
            activity.loadAds()
        }
    }

    /**
     * Example: the first call sets startRequested and runs the preloads below, then either starts
     * the splash interstitial or navigates at once; a second call only navigates.
     */
    fun loadAds(){
        if (startRequested) {
            goToLanguage()
        } else {
            startRequested = true
            // Each of these four blocks is skipped when its AdManager field is already non-null;
            // otherwise a native ad loads only if the remote flag and AdCallback.canShowAd both
            // allow it, and the saved KEY_SELECT_LANGUAGE flag (default false) picks the ad unit.
            if (AdManager.interstitialAd == null){
                val isLanguage = getPrefs().getBoolean("KEY_SELECT_LANGUAGE", false)
                if (AdRemoteConfig.isNativeLanguageEnabled() && AdCallback.canShowAd(this)) {
                    val megaAdId = if (isLanguage) "ca-app-pub-0000000000000000/0000000001" else "ca-app-pub-0000000000000000/0000000002"
                    AdHandler.getInstance().loadNativeAd(this, megaAdId, R.layout.layout_native_language, NativeAdCallback(5))
                }
            }
            if (AdManager.interstitialSplashAd == null){
                val isLanguage = getPrefs().getBoolean("KEY_SELECT_LANGUAGE", false)
                if (AdRemoteConfig.isNativeLanguageEnabled() && AdCallback.canShowAd(this)) {
                    val megaAdId = if (isLanguage) "ca-app-pub-0000000000000000/0000000003" else "ca-app-pub-0000000000000000/0000000004"
                    AdHandler.getInstance().loadNativeAd(this, megaAdId, R.layout.layout_native_language, NativeAdCallback(6))
                }
            }
            if (AdManager.interstitialExitAd == null){
                // KEY_FIRST_ON_BOARDING defaults to true, so a first launch picks the first ad
                // unit until that preference is stored as false.
                val isFirstHome = getPrefs().getBoolean("KEY_FIRST_ON_BOARDING", true)
                if (AdRemoteConfig.isNativeOnBoardingEnabled() && AdCallback.canShowAd(this)) {
                    val megaAdId = if (isFirstHome) "ca-app-pub-0000000000000000/0000000005" else "ca-app-pub-0000000000000000/0000000006"
                    AdHandler.getInstance().loadNativeAd(this, megaAdId, R.layout.layout_native_on_boarding, NativeAdCallback(7))
                }
            }
            if (AdManager.interstitialGuideAd == null){
                val isFirstHome = getPrefs().getBoolean("KEY_FIRST_ON_BOARDING", true)
                if (AdRemoteConfig.isNativeOnBoardingEnabled() && AdCallback.canShowAd(this)) {
                    val megaAdId = if (isFirstHome) "ca-app-pub-0000000000000000/0000000007" else "ca-app-pub-0000000000000000/0000000008"
                    AdHandler.getInstance().loadNativeAd(this, megaAdId, R.layout.layout_native_on_boarding, NativeAdCallback(8))
                }
            }
            // The permission-screen native ad is preloaded only while RECORD_AUDIO is not granted.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                AdManager.loadNativePermission(this)
            }
            Log.d("Kelvarn", AdRemoteConfig.getTimeShowInterHome().toString())
            if (AdManager.nativeAd == null) {
                var isHomeOld = false
                // The flag is read only after initViews marked the config initialized; any
                // exception counts as false, so a read failure just skips this ad.
                try {
                    if (AdRemoteConfig.initialized){
                        isHomeOld = AdRemoteConfig.remoteConfig.getBoolean("on_native_home_new")
                    }else{
                        isHomeOld = false
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    isHomeOld = false
                }
                if (isHomeOld && AdCallback.canShowAd(this)) {
                    AdHandler.getInstance().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000009", R.layout.layout_native_in_home, NativeAdCallback(4))
                }
            }
            // Same guarded read: when the flag is off, uninitialized or throws, the else branch
            // navigates immediately.
            var allowFetchAdIntersSplash = false
            try {
                if (AdRemoteConfig.initialized){
                    allowFetchAdIntersSplash = AdRemoteConfig.remoteConfig.getBoolean("on_native_inter_splash_new")
                }else{
                    allowFetchAdIntersSplash = false
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                allowFetchAdIntersSplash = false
            }
            if (allowFetchAdIntersSplash && InterAdPolicy.canLoadInterAd(this)){
                AdHandler.getInstance()
                // A successful show or a close navigates; a failed show does not navigate from
                // this listener.
                val showListener = object : ShowListener {
                    override fun onShowResult(success: Boolean) {
                        if (success){
                            goToLanguage()
                        }
                    }

                    override fun onAdClose() {
                        goToLanguage()
                    }

                    override fun onAdClick() {

                    }

                    override fun onAdImpression() {

                    }

                }
                val interAdManager = InterAdManager.getInstance()
                // Clears the shared manager's show and load state before this load begins.
                interAdManager.isShowing = false
                interAdManager.isLoaded = false
                AdSettings.getInstance()
                // Delayed tasks run while the splash interstitial is loading
                Handler().postDelayed(DelayedAdTask(interAdManager, this, showListener, 0), 5000L)
                // Two tasks share the listener: one after 5 s and one after 25 s. The 25 s task
                // and its handler are kept on the shared manager, so they stay reachable after
                // this method returns. launchPending ensures only the first path to goToLanguage
                // starts LanguageActivity.
                val timeoutHandler = Handler()
                interAdManager.timeoutHandler = timeoutHandler
                val timeoutTask = DelayedAdTask(interAdManager, this, showListener, 1)
                interAdManager.timeoutTask = timeoutTask
                timeoutHandler.postDelayed(timeoutTask, 25000L)
                // Marked as loading before loadInterAd is called, so the state is already set when
                // MultiModeAdCallback receives results.
                interAdManager.isLoading = true
                interAdManager.loadInterAd(this, "ca-app-pub-0000000000000000/0000000010",
                    MultiModeAdCallback(interAdManager, this, showListener))
            }else{
                goToLanguage()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * initialized is set right after the fetch starts, not when it completes, so loadAds may read
     * defaults or previously activated values instead of this fetch's values.
     */
    override fun initViews() {
        launchPending = true;
        AdRemoteConfig.context = this
        AdRemoteConfig.remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        val remoteConfig = AdRemoteConfig.remoteConfig
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(AdRemoteConfig.defaults)
        // addOnCompleteListener runs on both success and failure, so remoteConfigLoaded becomes
        // true either way.
        remoteConfig.fetchAndActivate().addOnCompleteListener { remoteConfigLoaded = true }
        AdRemoteConfig.initialized = true
        AdRemoteConfig.remoteConfig = AdRemoteConfig.remoteConfig
        val prefs = getPrefs()
        var isHaveConfirm = false
        // Consent is requested only when neither key_confirm_consent nor key_is_user_global is
        // stored and ads may be shown. Every other path starts the timer at once, and on the
        // consent path the timer is started by the callbacks below.
        isHaveConfirm = prefs.getBoolean("key_confirm_consent",false)
        if (!isHaveConfirm){
            isHaveConfirm = prefs.getBoolean("key_is_user_global",false)
            if(!isHaveConfirm && (AdCallback.canShowAd(this) )){
                EventLogger.getInstance().logEvent(null, "new_load_consent_1")
                requestConsentInfo(this)
            }else{
                LoadingTimer(this).start()
            }
        } else{
            LoadingTimer(this).start()
        }
    }
    /**
     * finishAffinity closes every activity in this task, not only the splash.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }
    protected fun logDebugState() {
        Log.e("Zorvex","isDebug: false" )
    }
    /**
     * Only logs the event; the timer waits for a success or error callback.
     */
    override fun onRequestShowDialog() {
        EventLogger.getInstance().logEvent(null, "new_display_consent_1")
        Log.v("Zorvex","onRequestShowDialog:")
    }

    /**
     * Storing key_is_user_global makes later launches skip the consent request in initViews.
     */
    override fun onNotUsingAdConsent() {
        Log.v("Zorvex","onNotUsingAdConsent:")
        EventLogger.getInstance().logEvent(null, "new_not_using_display_consent_1")
        val prefs = getPrefs()
        canPersonalizeAds = true
        AdCallback.putPreference("key_is_user_global", java.lang.Boolean.TRUE, prefs)
        LoadingTimer(this).start()
    }

    /**
     * REQUIRED maps to false and any other status to true; this callback does not start the timer.
     */
    override fun onConsentStatus(status: Int) {
        canPersonalizeAds = if (status != ConsentInformation.ConsentStatus.REQUIRED) true else false
        Log.v("Zorvex","onConsentStatus: $status canPersonalized $canPersonalizeAds" )
    }


    /**
     * An error is treated as allowing personalization, and loading continues so the splash is not
     * left waiting.
     */
    override fun onConsentError(formError: FormError) {
        canPersonalizeAds = true
        EventLogger.getInstance().logEvent(null, "consent_error_1")
        LoadingTimer(this).start()
        Log.v("Zorvex","onConsentError: ${formError.message}" )
    }

    /**
     * Only agreement stores key_confirm_consent. After a refusal, consent information is reset and
     * nothing is stored, so the next launch requests consent again.
     */
    override fun onConsentSuccess(canPersonalized: Boolean) {
        canPersonalizeAds = canPersonalized
        if (canPersonalized){
            EventLogger.getInstance().logEvent(null, "new_agree_consent_1")
            val prefs = getPrefs()
            AdCallback.putPreference("key_confirm_consent", java.lang.Boolean.TRUE, prefs)
        }else{
            consentInformation?.reset()
            EventLogger.getInstance().logEvent(null, "new_refuse_consent_1")
        }
        LoadingTimer(this).start()
        Log.v("Zorvex","onConsentSuccess: $canPersonalizeAds" )
    }


    /**
     * Starts true and is overwritten by whichever consent callback runs.
     */
    var canPersonalizeAds = true;
    override fun getActivity(): Activity {
        return this
    }


    /**
     * Each resume posts a new task after 1000 ms; its close callback navigates, and launchPending
     * keeps navigation to a single launch.
     */
    override fun onResume() {
        super.onResume()
        AdHandler.getInstance()
        val showListener = object : ShowListener{
                override fun onShowResult(success: Boolean) {

                }
                override fun onAdClose() {
                    goToLanguage()
                }

                override fun onAdClick() {

                }

                override fun onAdImpression() {

                }

            }
        val interAdManager = InterAdManager.getInstance()
        Handler(mainLooper).postDelayed(EvaluateScriptTask(interAdManager, this, showListener, 6), 1000)
    }


    /**
     * NEW_TASK with CLEAR_TASK removes the splash from the back stack; the extra carries the
     * simple class name of this activity.
     */
    fun goToLanguage() {
        if (!launchPending) return
        launchPending = false
        val intent = Intent(this, LanguageActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("key_tracking_screen_from", this@SplashActivity.javaClass.simpleName)
        }
        startActivity(intent)
    }
}
