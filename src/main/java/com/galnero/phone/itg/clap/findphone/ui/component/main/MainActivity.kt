package com.galnero.phone.itg.clap.findphone.ui.component.main

import ads.AdCallback
import ads.AdsHelper
import ads.RemoteConfigHelper
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import broadcast.BroadcastManager
import builders.ViewModelComponentBuilder
import app.ui.clapping.ClappingFragment
import clicks.setOnSingleClickListener
import collect.SingleKeySet
import com.facebook.appevents.OooO_2
import com.galnero.phone.itg.clap.findphone.R
import components.ComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import databinding.ActivityMainBinding
import app.di.ActivityComponentImpl
import dialog.BottomDialog
import dialog.SheetCallback
import manager.StateHolder
import prefs.savePref
import app.control.SettingFragment
import viewmodel.FactoryEntryPoint
import viewmodel.ViewModelFactory
import views.gone
import views.visible

class MainActivity : BaseActivity<ActivityMainBinding>(), ComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var viewModelHolder: StateHolder? = null
    private val lock = Any()
    private var injected = false
    private lateinit var clappingFragment: ClappingFragment
    private lateinit var settingFragment: SettingFragment
    private val pages = ArrayList<Fragment>()
    private lateinit var exitDialog: BottomDialog


    init {
        addOnContextAvailableListener { injectMainActivity() }
    }


    // creates the component once, when the context becomes available
    private fun injectMainActivity() {
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }
    override val layoutId: Int
        get() = R.layout.activity_main



    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        // exit confirmation dialog
        val onExit = { finish() }
        val onCancel = {}
        val dialog = BottomDialog(this, R.style.ThemeDialog)
        dialog.dismissible = true
        dialog.dismissOnOutsideTouch = true
        dialog.sheetCallback = SheetCallback(dialog)
        dialog.delegate.requestWindowFeature(1)
        dialog.edgeToEdgeEnabled = dialog.context.theme
            .obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
            .getBoolean(0, false)
        dialog.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.setOnCancelListener { onCancel() }
        val dialogWindow: Window? = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setContentView(R.layout.dialog_exit)
        val textExit = dialog.findViewById<TextView>(R.id.text_exit)
        if (textExit != null) {
            textExit.setOnSingleClickListener { onExit() }
        }
        exitDialog = dialog

        if (!getPrefs().getBoolean("key_confirm_consent", false)) {
            if (!getPrefs().getBoolean("key_is_user_global", false)
                && RemoteConfigHelper.shouldShowConsent()
                && !RemoteConfigHelper.shouldShowConsent().equals("off")
            ) {
                Handler().postDelayed({
                    AdsHelper.showFormConsent(
                        this@MainActivity
                    )
                }, 5000L)
            }
        }


        binding.titleText.text = getString(R.string.txt_title_main)
        fragments = pages
        clappingFragment = ClappingFragment()
        settingFragment = SettingFragment()
        showFragment(settingFragment)
        showFragment(clappingFragment)

        //add banner
        var showBanner = false
        try {
            if (RemoteConfigHelper.isInitialized) {
                showBanner = RemoteConfigHelper.remoteConfig.getBoolean("on_banner_home_new")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        AdsHelper.loadBanner(this, "", binding.frBanner, showBanner)


        if (AdsHelper.exitNativeAd == null) {
            var isExit = false
            try {
                if (RemoteConfigHelper.isInitialized) {
                    isExit = RemoteConfigHelper.remoteConfig.getBoolean("on_native_exit_new")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (isExit) {

                StateHolder.getInstance().reattachNativeAd(
                    this, "",
                    R.layout.layout_native_exit,
                    object : AdCallback {
                        override fun onNextAction() {

                        }
                    }
                )
            } else {
                AdsHelper.exitNativeCallback?.onNextAction()
            }
        }

        AdsHelper.preloadAds(this@MainActivity)
        AdsHelper.registerAds(this@MainActivity)

        Log.d("AppDebug", "" + intent.action)
        savePref("KEY_SELECT_LANGUAGE", true, getPrefs())
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        savePref("KEY_FIRST_ON_BOARDING", false, defaultPrefs)
    }

    override fun onAfterCreate() {
        onBackPressedDispatcher.addCallback {
            exitDialog.show()
        }


        binding.imageExit.setOnClickListener {
            exitDialog.show()
        }

        binding.imageSetting.setOnClickListener {
            binding.imageSetting.gone()
            binding.imageBack.visible()
            hideFragment(settingFragment)
        }

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        val component = OooO_2.OooO0o0(this, FactoryEntryPoint::class.java) as ActivityComponentImpl
        val viewModelKeys =
            SingleKeySet("com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashViewModel")
        val retainedComponent = component.retainedComponent
        val singletonComponent = component.singletonComponent
        val componentBuilder = ViewModelComponentBuilder(2, singletonComponent, retainedComponent)
        return ViewModelFactory(viewModelKeys, factory, componentBuilder)
    }

    override fun onBackPressed() {
        if (binding.imageBack.visibility == View.VISIBLE) {
            binding.imageBack.gone()
            binding.imageSetting.visible()
            hideFragment(clappingFragment)
            binding.titleText.text = getString(R.string.app_name)
            settingFragment.stopSos()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManager<*>) {
            viewModelHolder = getComponentManager().getSavedStateHandleHolder()
            if (viewModelHolder!!.creationExtras == null) {
                viewModelHolder!!.creationExtras =
                    defaultViewModelCreationExtras
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.let {
            it.creationExtras = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.action == "ACTION_NOTIFICATION_CLICKED") {
            BroadcastManager.getInstance(this).sendBroadcast(Intent("action_disable_service"))
        }
    }
}
