/*
 * Runs the app's launch screen: it shows the launcher icon, starts a Firebase Remote Config fetch,
 * and then either loads the consent form through ConsentManager or starts SplashConsentDialog
 * directly. Each consent callback records in canPersonalizeAds whether ads may be personalized,
 * may save a flag in shared preferences, and then starts SplashConsentDialog. The companion's
 * loadSplashAds preloads native ads for the language, onboarding and home screens. It then either
 * starts a splash interstitial through AdMob or AppLovin, with a delayed loading task and a
 * 25-second timeout, or moves straight on. Every route forward ends in openLanguageScreen, which
 * the readyToNavigate flag limits to one navigation per launch.
 */
package com.ralrito.template.ui.component.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.galnero.phone.itg.clap.findphone.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralrito.template.ui.component.language.LanguageActivity
import java.util.Calendar
import adlog.AdLogger
import admanager.AdCallback
import admanager.AdmobResumeAdapter
import admanager.AdmobSplashAdapter
import admanager.AppLovinResumeAdapter
import admanager.NativeAdLoader
import admanager.SplashAdCallback
import admob.AdmobManager
import admob.AdmobSplashLoadCallback
import admob.AdmobSplashLoadingRunnable
import admob.AdmobSplashResumeRunnable
import admob.AdmobSplashTimeoutRunnable
import applovin.AppLovinSplashListener
import applovin.AppLovinSplashLoadingRunnable
import applovin.AppLovinSplashResumeRunnable
import applovin.AppLovinSplashTimeoutRunnable
import applovin.InterstitialManager
import config.AdConfig
import config.AdConfig.AdListener
import config.AdHolder
import config.HomeAdCallback
import config.LanguageAdCallback
import config.OnBoardingAdCallback
import consent.ConsentCallback
import consentinfo.ConsentError
import core.AdCallbackWrapper
import core.BaseActivity
import core.SplashConsentDialog
import databinding.ActivitySplashBinding
import gdpr.ConsentManager
import network.ConnectivityUtil
import prefs.PrefsHelper
import remote.FetchCompleteListener
import tracking.EventTracker
import utils.NetworkUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>(), ConsentCallback, AdListener {

    var adReady = false
    /**
     * One-shot navigation gate. initAppServices sets it to true, and the first openLanguageScreen
     * call clears it, so later calls from timeouts, ad callbacks or onResume do nothing.
     */
    var readyToNavigate = false
    /**
     * Set by the first loadSplashAds call, so a repeated call skips ad loading and goes straight
     * to openLanguageScreen.
     */
    var splashStarted = false
    /**
     * Starts true and stays true on consent errors or when consent is not used; it becomes false
     * only through onConsentStatus(2) or onConsentSuccess(false).
     */
    var canPersonalizeAds = true

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initAppServices() {
        // Opened before any consent or ad path can reach openLanguageScreen, so the first
        // navigation request is honoured.
        readyToNavigate = true
        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.ivLogo)
        // Remote config: listener, fetch interval, defaults, then fetch and activate
        AdConfig.listener = this
        AdConfig.remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is served from cache, and AdConfig.defaults apply until a fetch is activated.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        val remoteConfig = AdConfig.remoteConfig
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(AdConfig.defaults)
        // The fetch completes asynchronously in FetchCompleteListener, so the consent step below
        // does not wait for fresh values.
        remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener())
        // The consent form is loaded only if consent was never confirmed, the user is not flagged
        // global, and the device is online. For example, a returning user with key_confirm_consent
        // true goes straight to SplashConsentDialog.
        if (!sharedPrefs().getBoolean("key_confirm_consent", false) && !sharedPrefs().getBoolean(
                "key_is_user_global",
                false
            ) && NetworkUtils.isOnline(this)
        ) {
            EventTracker.getInstance().logEvent(null, "new_load_consent_1")
            ConsentManager.load(this)
        } else {
            SplashConsentDialog(this).start()
        }
    }

    override fun onNotUsingAdConsent() {
        Log.v("Kestrel", "onNotUsingAdConsent:")
        EventTracker.getInstance().logEvent(null, "new_not_using_display_consent_1")
        // Saving key_is_user_global makes the next launch skip ConsentManager.load entirely.
        PrefsHelper.put("key_is_user_global", true, sharedPrefs())
        canPersonalizeAds = true
        SplashConsentDialog(this).start()
    }

    override fun onFormDismissed() {}
    override fun onAdDismissed() {}
    override fun onAdReady() {
        adReady = true
    }

    override fun onConsentStatus(status: Int) {
        // Any status other than 2 allows personalization: status 1 gives true, status 2 gives
        // false.
        canPersonalizeAds = status != 2
        Log.v("Kestrel", "onConsentStatus: $status canPersonalized $canPersonalizeAds")
    }

    override fun onConsentSuccess(canPersonalized: Boolean) {
        canPersonalizeAds = canPersonalized
        // Agreeing saves key_confirm_consent, so later launches skip the form. Refusing resets the
        // consent information and saves nothing, so the form is loaded again on the next online
        // launch.
        if (canPersonalized) {
            EventTracker.getInstance().logEvent(null, "new_agree_consent_1")
            PrefsHelper.put("key_confirm_consent", true, sharedPrefs())
        } else {
            ConsentManager.consentInformation?.reset()
            EventTracker.getInstance().logEvent(null, "new_refuse_consent_1")
        }
        SplashConsentDialog(this).start()
        Log.v("Kestrel", "onConsentSuccess: $canPersonalizeAds")
    }

    override fun onRequestShowDialog() {
        EventTracker.getInstance().logEvent(null, "new_display_consent_1")
        Log.v("Kestrel", "onRequestShowDialog:")
    }

    override fun onConsentError(formError: ConsentError) {
        // An error falls back to personalized ads and still continues the launch, so a failed form
        // never blocks the splash.
        canPersonalizeAds = true
        EventTracker.getInstance().logEvent(null, "consent_error_1")
        SplashConsentDialog(this).start()
        Log.v("Kestrel", "onConsentError: ${formError.message}")
    }

    override fun onResume() {
        super.onResume()
        val adManager = NativeAdLoader.getInstance()
        // Each time the screen resumes, a resume task is posted 1000 ms later on the main looper.
        // Its onNextAction leads to openLanguageScreen, which does nothing if navigation has
        // already happened.
        val adCallback = object : AdCallback() {
            override fun onNextAction() {
                openLanguageScreen()
            }
        }
        // 0: AdMob, 1: AppLovin
        when (adManager.config.adType) {
            0 -> {
                val admobManager = AdmobManager.getInstance()
                val admobCallback = AdmobResumeAdapter(adCallback)
                val adId = adManager.config.adId
                Handler(mainLooper).postDelayed(
                    AdmobSplashResumeRunnable(admobManager, this, admobCallback, adId),
                    1000
                )
            }
            1 -> {
                InterstitialManager.getInstance()
                val appLovinCallback = AppLovinResumeAdapter(adCallback)
                // Only when a splash interstitial exists and no splash loading is in progress
                if (InterstitialManager.getInstance().interstitialSplash != null &&
                    !InterstitialManager.getInstance().isShowLoadingSplash
                ) {
                    Handler(mainLooper).postDelayed(
                        AppLovinSplashResumeRunnable(this, appLovinCallback),
                        1000
                    )
                }
            }
        }
    }

    override val activity: Activity
        get() = this

    override fun onDebugDisabled() {
        Log.e("Kestrel", "isDebug: false")
    }

    override fun onBackPressed() {
        // After the default back handling, finishAffinity also closes the other activities below
        // this one in the task.
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * Only the first call navigates. NEW_TASK together with CLEAR_TASK replaces the whole task
     * with LanguageActivity, and key_tracking_screen_from carries the value "SplashActivity".
     */
    fun openLanguageScreen() {
        if (!readyToNavigate) {
            return
        }
        readyToNavigate = false
        val intent = Intent(this, LanguageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("key_tracking_screen_from", SplashActivity::class.java.simpleName)
        startActivity(intent)
    }

    companion object {
        const val NO_RESULT = 0

        /**
         * Entry point for splash ad work. The first call runs loadAds and any later call opens the
         * language screen at once, so ads are requested at most once per activity instance.
         */
        fun loadSplashAds(splashActivity: SplashActivity) {
            fun loadAds() {
                var isLanguageEnabled = false
                // A language native ad is requested only when none is held in AdHolder, the remote
                // flag is on and the device is online. An exception while reading the flag leaves
                // it false.
                if (AdHolder.languageAd == null) {
                    try {
                        if (AdConfig.isEnabled) {
                            isLanguageEnabled = AdConfig.remoteConfig.getBoolean("on_native_language_new")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isLanguageEnabled && NetworkUtils.isOnline(splashActivity)) {
                        // KEY_SELECT_LANGUAGE defaults to false, which picks the second ad unit
                        // until it is saved as true.
                        val first =
                            splashActivity.sharedPrefs().getBoolean("KEY_SELECT_LANGUAGE", false)
                        NativeAdLoader.getInstance().load(
                            splashActivity,
                            if (first) "ca-app-pub-0000000000000000/1000000001" else "ca-app-pub-0000000000000000/1000000002",
                            R.layout.layout_native_language,
                            LanguageAdCallback()
                        )
                    }
                }
                // Same pattern for the onboarding ad. KEY_FIRST_ON_BOARDING defaults to true, so a
                // fresh install uses the first unit.
                if (AdHolder.onBoardingAd == null) {
                    var isFirstOpenAppEnable = false
                    try {
                        if (AdConfig.isEnabled) {
                            isFirstOpenAppEnable = AdConfig.remoteConfig.getBoolean("on_native_on_boarding_new")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isFirstOpenAppEnable && NetworkUtils.isOnline(splashActivity)) {
                        val isFirstOpenApp =
                            splashActivity.sharedPrefs()
                                .getBoolean("KEY_FIRST_ON_BOARDING", true)
                        NativeAdLoader.getInstance().load(
                            splashActivity,
                            if (isFirstOpenApp) "ca-app-pub-0000000000000000/1000000003" else "ca-app-pub-0000000000000000/1000000004",
                            R.layout.layout_native_on_boarding,
                            OnBoardingAdCallback()
                        )
                    }
                }
                // The RECORD_AUDIO request through AdHolder runs whenever the permission is
                // missing, whatever the ad flags say.
                if (ContextCompat.checkSelfPermission(
                        splashActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    AdHolder.requestAudio(splashActivity)
                }

                AdConfig.loadConfig()
                Log.d("Marlow", AdConfig.loadConfig().toString())
                // The home native ad follows the same cache, flag and online checks, with a single
                // ad unit.
                if (AdHolder.homeAd == null) {
                    var isEnable = false
                    try {
                        if (AdConfig.isEnabled) {
                            isEnable = AdConfig.remoteConfig.getBoolean("on_native_home_new")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isEnable && NetworkUtils.isOnline(splashActivity)) {
                        NativeAdLoader.getInstance().load(
                            splashActivity,
                            "ca-app-pub-0000000000000000/1000000005",
                            R.layout.layout_native_in_home,
                            HomeAdCallback()
                        )
                    }
                }
                // If this flag is off, reading it fails, or ConnectivityUtil rejects the splash,
                // no interstitial is loaded and the else branch navigates at once.
                var hasInterSplash = false
                try {
                    if (AdConfig.isEnabled) {
                        hasInterSplash = AdConfig.remoteConfig.getBoolean("on_native_inter_splash_new")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (hasInterSplash && ConnectivityUtil.isSplashAllowed(splashActivity)) {
                    val adManager = NativeAdLoader.getInstance()
                    val adCallback = AdCallbackWrapper(splashActivity)
                    // 0: AdMob, 1: AppLovin
                    when (adManager.config.adType) {
                        0 -> {
                            val admobManager = AdmobManager.getInstance()
                            val admobCallback = AdmobSplashAdapter(adCallback)
                            val adId = adManager.config.adId
                            // Both state flags are reset to false before this attempt. The loading
                            // task, the timeout task and the load callback all receive
                            // admobManager.
                            admobManager.isSplashTimeout = false
                            admobManager.isSplashLoaded = false
                            Log.i(
                                "AcmeAdmob",
                                "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis +
                                    "    ShowLoadingSplash:" + admobManager.isShowLoadingSplash
                            )
                            AdLogger.getInstance()
                            // Two timers start here: the loading task after 5000 ms and the
                            // timeout after 25000 ms. The timeout handler and its runnable are
                            // stored on the manager, which keeps them reachable for
                            // removeCallbacks.
                            Handler().postDelayed(
                                AdmobSplashLoadingRunnable(admobManager, splashActivity, admobCallback, adId),
                                5000L
                            )
                            val timeoutHandler = Handler()
                            admobManager.timeoutHandler = timeoutHandler
                            val timeoutRunnable =
                                AdmobSplashTimeoutRunnable(admobManager, splashActivity, admobCallback, adId)
                            admobManager.timeoutRunnable = timeoutRunnable
                            timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                            // The loading flag is raised before the load request, so it is already
                            // set when the request's callback runs.
                            admobManager.isShowLoadingSplash = true
                            // The load result goes to AdmobSplashLoadCallback, which shares the
                            // same manager, activity, adapter and adId as both timer tasks.
                            AdmobManager.loadInterstitial(
                                splashActivity,
                                "ca-app-pub-0000000000000000/1000000006",
                                AdmobSplashLoadCallback(admobManager, splashActivity, admobCallback, adId),
                                adId
                            )
                        }
                        1 -> {
                            val interstitialManager = InterstitialManager.getInstance()
                            val appLovinCallback = SplashAdCallback(adCallback)
                            // Same reset and timer setup as the AdMob branch, but with an AppLovin
                            // interstitial object as the ad source.
                            interstitialManager.isSplashTimeout = false
                            interstitialManager.isSplashLoaded = false
                            Log.i(
                                "AppLovin",
                                "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis +
                                    " ShowLoadingSplash:" + interstitialManager.isShowLoadingSplash
                            )
                            AdLogger.getInstance()
                            val interstitialSplash = interstitialManager.getInterstitialAds(
                                splashActivity,
                                "ca-app-pub-0000000000000000/1000000006"
                            )
                            // Stored on the manager before the timers start. onResume checks
                            // interstitialSplash for null before posting its AppLovin resume task.
                            interstitialManager.interstitialSplash = interstitialSplash
                            Handler().postDelayed(
                                AppLovinSplashLoadingRunnable(interstitialManager, splashActivity, appLovinCallback),
                                5000L
                            )
                            val timeoutHandler = Handler()
                            interstitialManager.timeoutHandler = timeoutHandler
                            val timeoutRunnable =
                                AppLovinSplashTimeoutRunnable(interstitialManager, splashActivity, appLovinCallback)
                            interstitialManager.timeoutRunnable = timeoutRunnable
                            timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                            interstitialManager.isShowLoadingSplash = true
                            // The listener is attached last, after the interstitial, both timers
                            // and the loading flag are in place.
                            interstitialSplash.setListener(
                                AppLovinSplashListener(interstitialManager, splashActivity, appLovinCallback)
                            )
                        }
                    }
                } else {
                    // Without a splash interstitial, the screen moves to language selection right
                    // after preloading.
                    splashActivity.openLanguageScreen()
                }
            }

            // A repeat call skips loading and only navigates. readyToNavigate still prevents a
            // second navigation.
            if (splashActivity.splashStarted) {
                splashActivity.openLanguageScreen()
                return
            }
            splashActivity.splashStarted = true
            loadAds()
        }
    }
}
