/*
 * Sets up the app process at start-up and offers language lookups for the UI. The startup path is
 * fixed: attachBaseContext installs MultiDex, then onCreate runs ensureInitialized. That calls
 * initState, which runs Application.onCreate, stores a default AdConfig and loads persisted ad
 * preferences. onCreate then builds the real AdConfig and hands it to AdHandler. From that config
 * it starts Adjust attribution, Mobile Ads, the app-open manager and the Facebook SDK. The
 * companion's appContext and instance are shared statics that become usable only once onCreate has
 * assigned them.
 */
package com.galnero.phone.itg.clap.findphone.app

import adconfig.AdConfig
import ads.AdHandler
import ads.AdLifecycleCallbacks
import app.ads.AdManager
import app.ads.AdapterStatusLogger
import app.tracking.EventHub
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.mia.admob.AppOpenManager
import com.facebook.FacebookSdk
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.models.LanguageModel
import com.galnero.phone.itg.clap.findphone.ui.component.alarm.AlarmActivity
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import link.classify.LinkInfo
import attribution.TrackingState
import language.LanguageStore
import multidex.MultiDex
import session.AdSessionContext
import policy.DelayPolicy
import reader.ReaderFactory
import java.io.File

class GlobalApp : Application() {

    /**
     * appContext and instance are lateinit, so reading either before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var appContext: Context
        lateinit var instance: GlobalApp

        /**
         * Takes the first system locale's language code and returns the matching model from
         * languages(). For example, a device set to "de" yields German, while a code outside
         * LanguageStore's supported list is replaced so that no entry in languages() can match,
         * and the result is null.
         */
        fun findDeviceLanguage(): LanguageModel? {
            var isoLanguage: String? = Resources.getSystem().configuration.locales.get(0).language
            if (!LanguageStore.supportedLanguageCodes().contains(isoLanguage)) {
                isoLanguage = ""
            }
            for (languageModel in languages()) {
                if (isoLanguage == if (languageModel != null) languageModel.isoLanguage else null) {
                    return languageModel
                }
            }
            return null
        }

        /** Every language the app knows by name and flag. */
        fun languages(): List<LanguageModel> {
            // A new list is built on every call, so changing the returned list never affects later
            // callers; it holds 22 entries, each created with the boolean flag false.
            val list = ArrayList<LanguageModel>()
            list.add(LanguageModel("Hindi", "hi", false,R.drawable.ic_hindi))
            list.add(LanguageModel("Spanish", "es", false,R.drawable.ic_spanish))

            list.add(
                LanguageModel(
                    "Croatian",
                    "hr",
                    false,R.drawable.ic_croatia
                )
            )
            list.add(LanguageModel("Czech", "cs", false, R.drawable.ic_czech_republic))
            list.add(LanguageModel("Dutch", "nl", false, R.drawable.ic_dutch))
            list.add(LanguageModel("English", "en", false,R.drawable.ic_english))
            list.add(LanguageModel("Filipino", "fil", false,R.drawable.ic_filipino))
            list.add(LanguageModel("French", "fr", false,R.drawable.ic_france))
            list.add(LanguageModel("German", "de", false,R.drawable.ic_german))
            list.add(LanguageModel("Indonesian", "in", false, R.drawable.ic_indonesian))
            list.add(LanguageModel("Italian", "it", false,R.drawable.ic_italian))

            list.add(LanguageModel("Japanese", "ja", false,R.drawable.ic_japanese))
            list.add(LanguageModel("Korean", "ko", false,R.drawable.ic_korean))

            list.add(LanguageModel("Malay", "ms", false,R.drawable.ic_malay))
            list.add(LanguageModel("Polish", "pl", false,R.drawable.ic_polish))
            list.add(LanguageModel("Portuguese", "pt", false,R.drawable.ic_portugal))
            list.add(LanguageModel("Russian", "ru", false,R.drawable.ic_russian))
            list.add(LanguageModel("Serbian", "sr", false,R.drawable.ic_serbian))
            list.add(LanguageModel("Swedish", "sv", false, R.drawable.ic_swedish))
            list.add(LanguageModel("Turkish", "tr", false,R.drawable.ic_turkish))
            list.add(LanguageModel("Vietnamese", "vi", false,R.drawable.ic_vietnamese))
            list.add(LanguageModel("China", "zh", false, R.drawable.ic_china))
            return list
        }
    }

    /**
     * The language saved under KEY_LANGUAGE by the language screen, or the device's language
     * while none is saved.
     */
    fun getSelectedLanguage(): LanguageModel? {
        // A missing key comes back as the "" default, so both null and empty fall through to the
        // device language.
        val iso = PreferenceManager.getDefaultSharedPreferences(this).getString("KEY_LANGUAGE", "")
        if (iso.isNullOrEmpty()) return findDeviceLanguage()
        // A saved code that no entry carries returns null here, without falling back to the device
        // language.
        return languages().find { it.isoLanguage == iso }
    }


    /**
     * super.attachBaseContext must come first, because getApplicationInfo below needs the base
     * context attached; on VMs with native multidex nothing further happens.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val installedApk = MultiDex.installedApk
        Log.i("MultiDex", "Installing application")
        if (MultiDex.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Returning here inside the try also skips the "install done" log.
                    return
                }
                MultiDex.doInstallation(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any installation error is rethrown unchecked, which aborts process start-up
                // rather than running with classes missing.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        // ensureInitialized must stay first: through initState it runs Application.onCreate,
        // since onCreate never calls super itself. The adConfig that initState stores is
        // replaced below.
        ensureInitialized()

         instance = this@GlobalApp
         appContext = applicationContext

        // This config replaces the one initState stored, so later reads of adConfig see this
        // object.
        val config = AdConfig().apply {
            sandbox = false
            testDeviceIds = arrayListOf()
            appOpenEnabled = false
            clientToken = "client_token"
            sandbox = false
            context = this@GlobalApp
        }
        adConfig = config

        // These values overwrite the first apply block. Setting appOpenEnabled to true here is
        // what enables the app-open manager set-up below.
        config.apply {
            linkInfo = LinkInfo().apply {
                appLink = true
                // linkTag is a property initializer, so it is already set when onCreate runs even
                // though it is declared further down.
                tag = linkTag
            }
            clientToken = resources.getString(R.string.facebook_client_token)
            tiktokToken = resources.getString(R.string.tiktok_token)
            adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

            appOpenEnabled = true
        }

        // Init AdHandler
        val adHandler = AdHandler.getInstance()
        // adConfig was assigned just above, so this throw fires only if that assignment is
        // removed.
        val currentConfig = adConfig ?: throw RuntimeException("Cant not set GamAdConfig null")
        adHandler.config = currentConfig
        // appLink is set to true above, so the Adjust block runs; with linkInfo null the elvis
        // yields false and it is skipped.
        if (currentConfig.linkInfo?.appLink ?: false) {
            TrackingState.enabled = true
            val appToken = currentConfig.linkInfo.tag
            // sandbox is false in both apply blocks, so Adjust is created for "production".
            val environment = if (currentConfig.sandbox) "sandbox" else "production"
            // The context set in the config is this GlobalApp, so the cast to Application holds.
            val application = (adHandler.config as AdConfig).context as Application
            val adjustConfig = AdjustConfig(application, appToken, environment)
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
            adjustConfig.setPreinstallTrackingEnabled(true)
            adjustConfig.setOnAttributionChangedListener(AdSessionContext())
            adjustConfig.setOnEventTrackingSucceededListener(EventHub())
            adjustConfig.setOnEventTrackingFailedListener(DelayPolicy(0))
            adjustConfig.setOnSessionTrackingSucceededListener(ReaderFactory())
            adjustConfig.setOnSessionTrackingFailedListener(AdSessionContext())
            adjustConfig.setSendInBackground(true)
            Adjust.onCreate(adjustConfig)
            ((adHandler.config as AdConfig).context as Application)
                .registerActivityLifecycleCallbacks(AdLifecycleCallbacks())
        }

        // Init AdManager
        val adManager = AdManager.getInstance()
        // Each extra process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A secondary process has a name different from the package name, and on Android P and
            // later each process that uses WebView needs its own data directory suffix.
            val processName = Application.getProcessName()
            if (packageName != processName) {
                // The suffix must be set before any WebView is created in this process, which is
                // why this comes before MobileAds.initialize.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        MobileAds.initialize(this, AdapterStatusLogger())
        // testDeviceIds is an empty list here, so no device is registered for test ads.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(currentConfig.testDeviceIds).build())
        adManager.tiktokToken = currentConfig.tiktokToken
        adManager.context = this
        // true because the second apply block set appOpenEnabled.
        if (currentConfig.appOpenEnabled) {
            val manager = AppOpenManager.getInstance()
            val application = currentConfig.context as Application
            manager.OooOOoo = false
            manager.application = application
            // The manager receives both activity lifecycle callbacks and process-wide lifecycle
            // events.
            application.registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            manager.adUnitId = currentConfig.adUnitId
        }

        // Init Facebook
        FacebookSdk.setClientToken(currentConfig.clientToken)
        // The client token must be set before sdkInitialize so that the SDK starts with it.
        FacebookSdk.sdkInitialize(this@GlobalApp)

        AdManager.getInstance().clickEnabled = true
        AdManager.getInstance().pendingLoad = true

        // SplashActivity and AlarmActivity are added to disabledActivities. The log lines name this
        // disableAppResumeWithActivity.
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
        // Both activities are added to disabledActivities.
        AppOpenManager.getInstance().disabledActivities.add(SplashActivity::class.java)
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + AlarmActivity::class.java.name)
        AppOpenManager.getInstance().disabledActivities.add(AlarmActivity::class.java)

    }

    /**
     * Passed to AdjustConfig as the app token through linkInfo.tag.
     */
    val linkTag = "YOUR_ADJUST_APP_TOKEN"
    var initialized: Boolean = false
    /**
     * Nullable and written twice during start-up: a default by initState, then the full config by
     * onCreate.
     */
    var adConfig: AdConfig? = null

    fun ensureInitialized() {
        if (!initialized) {
            // The flag is set once. initState runs on every call, including super.onCreate.
            initialized = true
        }
        initState()
    }

    /**
     * Runs Application.onCreate, stores a default AdConfig and loads persisted ad values. It must
     * run inside onCreate before anything that relies on the Application being created.
     */
    fun initState() {
        super.onCreate()
        ArrayList<Any>()

        val config = AdConfig().apply {
            sandbox = false
            testDeviceIds = arrayListOf()
            appOpenEnabled = false
            clientToken = "client_token"
            context = this@GlobalApp
        }
        adConfig = config

        // The install time is written only while the stored value is still 0, so after the first
        // launch the value is kept. A first start at time T stores T, and every later start leaves
        // T in place.
        if (getSharedPreferences("mia_ad_pref", MODE_PRIVATE).getLong(
                "KEY_INSTALL_TIME",
                0
            ) == 0L
        ) {
            getSharedPreferences(
                "mia_ad_pref",
                MODE_PRIVATE
            ).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
        }
        // The revenue total is read back from preferences on each start, and is 0f until something
        // has stored it under this key.
        LanguageStore.totalRevenue =
            getSharedPreferences(
                "mia_ad_pref",
                MODE_PRIVATE
            ).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f)

    }
}
