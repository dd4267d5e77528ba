/*
 * Home screen that hosts the setting and clapping fragments, shows banner and native ads and asks
 * for confirmation before the app is left. setUpViews builds the exit dialog, schedules a delayed
 * runnable, adds the fragments and starts the ad loads. The back callback from setUpListeners uses
 * dialogExit, which is lateinit and set in setUpViews. onBackPressed first closes the clapping
 * screen when the back arrow is shown and only otherwise falls through to the default back
 * handling.
 */
package com.ralrito.template.ui.component.main

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import ads.AdConfig
import ads.AdHolder
import ads.NativeAdCallback
import clapping.ClappingFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.galnero.phone.itg.clap.findphone.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ActivityMainBinding
import dialog.CancelListener
import dialog.ExitAction
import dialog.ExitDialogActions
import home.BackClickListener
import home.BaseMainActivity
import home.HomeRateClickListener
import home.SettingClickListener
import j1.a_2
import nativead.NativeAdLoader
import preference.PrefsHelper
import runnable.DelayedAdRunnable
import setting.SettingFragment

class MainActivity : BaseMainActivity<ActivityMainBinding>() {

    private lateinit var clappingFragment: ClappingFragment
    private lateinit var dialogExit: BottomSheetDialog

    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var settingFragment: SettingFragment

    override fun setUpViews() {

        // Tapping the exit text runs this callback and closes the activity; cancelling the dialog
        // runs the empty one and just dismisses it.
        val onDismissCallback = {
            finish()
        }
        val defaultCallback = {}
        dialogExit = BottomSheetDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setOnCancelListener(CancelListener(defaultCallback))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_exit)
            findViewById<TextView>(R.id.text_exit)?.setOnClickListener(
                ExitDialogActions.ExitClickListener(ExitAction(onDismissCallback))
            )
        }

        // The runnable is posted 5 seconds later only when consent is not yet confirmed, the user
        // is not flagged global and ads are enabled.
        if (prefs().getBoolean(
                "key_confirm_consent", false) == false) {
            if (prefs().getBoolean("key_is_user_global",
                    false) == false) {
                if (AdConfig.isShowAds()
                    && AdConfig.isShowAds().toString() != "off") {
                    Handler().postDelayed(DelayedAdRunnable(this, 1), 5000)
                }
            }
        }
        mBinding.tvTitle.text = getString(R.string.txt_title_main)

        fragmentList = fragments

        clappingFragment = ClappingFragment()
        settingFragment = SettingFragment()
        // settingFragment is added before clappingFragment; onBackPressed later removes only the
        // clapping one.
        addFragment(settingFragment!!)
        addFragment(clappingFragment!!)

        // Remote config flag, false when it cannot be read
        val isBannerHomeOn = try {
            // Remote config is read only once it is ready; before that, or if reading throws, the
            // banner is loaded with its flag off.
            if (AdConfig.isRemoteConfigReady) {
                AdConfig.remoteConfig.a("on_banner_home_new")
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        AdHolder.loadBanner(
            this,
            "YOUR_BANNER_HOME_AD_UNIT_ID",
            mBinding.frBanner,
            isBannerHomeOn
        )

        // Loads the exit native ad only if none is held yet. When the remote flag is off or
        // unreadable, the registered AdCallback, such as LanguageActivity, is told to update its
        // ad visibility instead.
        if (AdHolder.nativeAdExit == null) {
            var isNativeExitOn = false
            try {
                if (AdConfig.isRemoteConfigReady) {
                    isNativeExitOn = AdConfig.remoteConfig.a("on_native_exit_new")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isNativeExitOn) {
                NativeAdLoader.instance().loadWithLayout(
                    this,
                    "YOUR_NATIVE_EXIT_AD_UNIT_ID",
                    R.layout.layout_native_exit,
                    NativeAdCallback()
                )
            } else {
                if (AdHolder.adCallback != null) {
                    AdHolder.adCallback!!.updateAdVisibility()
                }
            }
        }
        AdHolder.onActivityCreated(this)
        AdHolder.onActivityStarted(this)
        Log.d("Orvyn", "${intent.action}")
        // Different preference accessors are used: the language flag goes through prefs() and the
        // onboarding flag to the default shared preferences.
        PrefsHelper.putBoolean("KEY_SELECT_LANGUAGE", true, prefs())
        PrefsHelper.putBoolean("KEY_FIRST_ON_BOARDING", false,
            PreferenceManager.getDefaultSharedPreferences(this))
    }

    override val layoutId: Int
        get() = R.layout.activity_main

    override fun setUpListeners() {
        // The callback has no lifecycle owner and stays enabled; each press toggles the exit
        // dialog, showing it when hidden and dismissing it when showing.
        onBackPressedDispatcher.addCallback(null, true) {
            if (!dialogExit.isShowing) {
                //Show exit dialog
                if (AdHolder.nativeAdExit != null) {
                    // The native ad is loaded into the dialog only if its layout has a shimmer
                    // view; without a held exit ad the ad area is hidden.
                    if (dialogExit.findViewById<View>(R.id.layout_shimmer) != null) {
                        NativeAdLoader.instance().load(
                            activity = this@MainActivity,
                            adUnit = AdHolder.nativeAdExit,
                            frAds = dialogExit.findViewById<FrameLayout>(R.id.fr_ads),
                            layoutShimmer = dialogExit.findViewById<ShimmerFrameLayout>(R.id.layout_shimmer)
                        )
                    }
                } else dialogExit.findViewById<View>(R.id.relay_ads)?.visibility = View.GONE
                dialogExit.show()
            } else {
                if (dialogExit.isShowing) dialogExit.dismiss()
            }
        }
        mBinding.imageRate.setOnClickListener(HomeRateClickListener(this))
        mBinding.imageSetting.setOnClickListener(SettingClickListener(this))
        mBinding.imageBack.setOnClickListener(BackClickListener(this))
    }

    override fun onBackPressed() {
        // A visible back arrow means the clapping screen is open, so it is removed, the setting
        // icon comes back and the setting fragment is refreshed.
        if (mBinding.imageBack.visibility == View.VISIBLE) {
            mBinding.imageBack.visibility = View.GONE
            mBinding.imageSetting.visibility = View.VISIBLE
            removeFragment(clappingFragment!!)
            mBinding.tvTitle.text = getString(R.string.app_name)
            settingFragment.refresh()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a relaunch carrying ACTION_NOTIFICATION_CLICKED sends the action_disable_service
        // intent; any other new intent just goes to super.
        if (intent?.action == "ACTION_NOTIFICATION_CLICKED") {
            val intentStatus = Intent("action_disable_service")
            a_2.a(this).c(intentStatus)
        }
    }
}
