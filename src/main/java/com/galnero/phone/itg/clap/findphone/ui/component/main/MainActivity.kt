/*
 * Hosts the home screen. initViews builds the exit confirmation sheet and may schedule a delayed
 * consent request. It also registers the setting and clapping pages, shows the clapping page, and
 * loads banner and native ads behind remote config flags. onAfterCreate wires the back handling
 * and header buttons. Those handlers show exitDialog, so initViews must assign it first. Reaching
 * this screen clears KEY_FIRST_ON_BOARDING, so later calls to newIntent open home directly.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.main

import ads.callback.AdCallback
import app.ads2.AdManager as AdsHelper
import app.ads2.AdRemoteConfig as RemoteConfigHelper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.clapping.ClappingFragment
import clicks.setOnSingleClickListener
import com.galnero.phone.itg.clap.findphone.R
import app.binding.HomeBinding
import app.main.MainClickListener
import com.galnero.phone.itg.clap.findphone.ui.component.onboarding.OnBoardingActivity
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import ads.AdHandler
import ads.state.NativeAdState
import app.main.ConsentListener
import consent.requestConsentInfo
import prefs.savePref
import app.control.SettingFragment
import views.gone
import views.visible

class MainActivity : BaseActivity<HomeBinding>() {

    /**
     * Both pages are assigned in initViews, and reading either before that throws.
     */
    lateinit var clappingFragment: ClappingFragment
    lateinit var settingFragment: SettingFragment
    private val pages = ArrayList<Fragment>()
    /**
     * Read by the back handlers and the exit native callback, so it must be assigned in initViews
     * before either can run.
     */
    private lateinit var exitDialog: BottomSheetDialog


    override fun getLayoutId(): Int = R.layout.activity_main



    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Where the language screen goes on: onboarding on the first run (until home clears
         * KEY_FIRST_ON_BOARDING), home after that.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // A missing key reads as true, so a fresh install goes to onboarding. After initViews
            // writes false, the same call returns MainActivity.
            val firstRun = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("KEY_FIRST_ON_BOARDING", true)
            return Intent(context, if (firstRun) OnBoardingActivity::class.java else MainActivity::class.java)
        }
    }

    override fun initViews() {
        // exit confirmation dialog
        val onExit = { finish() }
        // Cancelling the sheet (back or an outside tap) only dismisses it, while the exit text
        // finishes the activity.
        val onCancel = {}
        // A tap outside the sheet dismisses it.
        val dialog = BottomSheetDialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.setOnCancelListener { onCancel() }
        val dialogWindow: Window? = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.dialog_exit)
        val textExit = dialog.findViewById<TextView>(R.id.text_exit)
        if (textExit != null) {
            textExit.setOnSingleClickListener { onExit() }
        }
        exitDialog = dialog

        // Consent is asked only when it is not yet confirmed, the user is not global, and the
        // remote flag allows it. The request then fires 5000 ms later.
        if (!getPrefs().getBoolean("key_confirm_consent", false)) {
            if (!getPrefs().getBoolean("key_is_user_global", false)
                && RemoteConfigHelper.isConsentDialogEnabled()
            ) {
                Handler().postDelayed({
                    requestConsentInfo(
                        ConsentListener(this@MainActivity)
                    )
                }, 5000L)
            }
        }


        binding.titleText.text = getString(R.string.txt_title_main)
        // The base class field gets this list before any page is added.
        fragmentList = pages
        clappingFragment = ClappingFragment()
        settingFragment = SettingFragment()
        // The setting page is added first and the clapping page second.
        addFragment(settingFragment)
        addFragment(clappingFragment)
        // Runs queued fragment transactions immediately, so both pages are attached before
        // showFragment selects the clapping page.
        supportFragmentManager.executePendingTransactions()
        showFragment(clappingFragment)

        //add banner
        var showBanner = false
        // If remote config is not initialized, or the read throws, showBanner stays false. The
        // banner call below still runs with that false flag.
        try {
            if (RemoteConfigHelper.initialized) {
                showBanner = RemoteConfigHelper.remoteConfig.getBoolean("on_banner_home_new")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        AdsHelper.loadBanner(this, "", binding.frBanner, showBanner)


        // The exit native goes into the exit sheet once loaded.
        var isExit = false
        // Same guard as the banner: an uninitialized config or an exception leaves the exit native
        // off.
        try {
            if (RemoteConfigHelper.initialized) {
                isExit = RemoteConfigHelper.remoteConfig.getBoolean("on_native_exit_new")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (isExit) {

            AdHandler.getInstance().loadNativeAd(
                this, "",
                R.layout.layout_native_exit,
                object : AdCallback(0) {
                    override fun onAdLoaded(nativeAd: NativeAdState) {
                        // Fills the sheet's fr_ads container, with layout_shimmer as the loading
                        // view, even if the sheet is not showing yet.
                        AdHandler.getInstance().populateNativeAd(this@MainActivity, nativeAd,
                            exitDialog.findViewById(R.id.fr_ads)!!, exitDialog.findViewById(R.id.layout_shimmer)!!)
                    }
                }
            )
        }

        AdsHelper.loadNativeDetail(this@MainActivity)
        AdsHelper.loadNativeGuide(this@MainActivity)

        Log.d("AppDebug", "" + intent.action)
        // The two flags go to different stores. KEY_FIRST_ON_BOARDING is written to the default
        // preferences, which is where newIntent reads it.
        savePref("KEY_SELECT_LANGUAGE", true, getPrefs())
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        savePref("KEY_FIRST_ON_BOARDING", false, defaultPrefs)
    }

    override fun onAfterCreate() {
        // Reached when onBackPressed below falls through to super: it shows the exit sheet instead
        // of closing.
        onBackPressedDispatcher.addCallback {
            exitDialog.show()
        }


        // Looked up by id rather than through binding; it opens the same exit sheet as back.
        findViewById<View>(R.id.image_exit)!!.setOnClickListener {
            exitDialog.show()
        }

        binding.imageSetting.setOnClickListener(MainClickListener(this, 1))
        binding.imageHowTo.setOnClickListener(MainClickListener(this, 0))

        // Routes the icon through onBackPressed, so a visible back icon leads to MainClickListener
        // with index 2.
        binding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * The home interstitial (loaded by the clapping page) through the ad wrapper; with none loaded
     * nothing is shown.
     */
    fun showAdInterstitial() {
        AdHandler.showInterstitial(this, AdsHelper.nativeHomeAd, object : AdCallback(0) {})
    }

    override fun onBackPressed() {
        // While the back icon is visible, a back press acts like tapping it. Otherwise super hands
        // it to the dispatcher callback, which shows the exit sheet.
        if (binding.imageBack.visibility == View.VISIBLE) {
            MainClickListener(this, 2).onClick(binding.imageBack)
        } else {
            super.onBackPressed()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only this action sends the broadcast. It reaches only receivers registered with
        // LocalBroadcastManager in this process.
        if (intent.action == "ACTION_NOTIFICATION_CLICKED") {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_disable_service"))
        }
    }
}
