/*
 * Shows six fixed languages, lets the user check one, and saves its code to preferences before
 * opening the main screen. The adapter's click lambda records the choice, and initViews fills the
 * adapter after possibly putting the globally saved language at the top. The activity registers as
 * AdManager's callback and renders the shared ad into the frame, either at once or later in
 * onAdReady. The adLoaded flag keeps that render from happening twice, and onDestroy drops the
 * registration.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.language

import app.ui.language.LanguageAdapter
import app.ads2.AdManager
import app.ads2.AdShowListener
import app.ui.base.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.app.GlobalApp
import com.galnero.phone.itg.clap.findphone.models.LanguageModel
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LanguageBinding
import logging.Logger
import ads.AdHandler
import views.gone as hide
import views.visible as show
import java.util.ArrayList

@AndroidEntryPoint
class LanguageActivity : BaseActivity<LanguageBinding>(),
    AdShowListener {

    private var languageAdapter: LanguageAdapter? = null
    /**
     * Set only by the adapter's click lambda, and stays null until a row is tapped.
     */
    private var selectedLanguage: LanguageModel? = null
    private var shimmerLayout: ShimmerFrameLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun initViews() {
        shimmerLayout = findViewById(R.id.shimmer_native_large)
        languageAdapter= LanguageAdapter(this,{ lang -> selectedLanguage = lang
            // One language at a time: the tapped row is checked and the others cleared.
            languageAdapter?.items?.forEach { (it as LanguageModel).isCheck = it === lang }
            // Every row is redrawn because any row's check state may have changed.
            languageAdapter?.notifyDataSetChanged() })
        binding.recyclerView.adapter = languageAdapter
        val languages = ArrayList<LanguageModel>().apply {
            add(LanguageModel("English", "en", false, R.drawable.ic_english))
            add(LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi))
            add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
            add(LanguageModel("French", "fr", false, R.drawable.ic_france))
            add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
            add(LanguageModel("Korean", "ko", false, R.drawable.ic_korean))
        }
        // A saved language missing from the list replaces the last entry and goes first
        if (GlobalApp.instance.getSelectedLanguage() != null) {
            // Membership uses LanguageModel's equality, so a saved model equal to a listed one
            // leaves the list unchanged.
            if (!languages.contains(GlobalApp.instance.getSelectedLanguage())) {
                // With six entries, the entry at index 5 is dropped and the saved one goes in at
                // index 0, so the list stays at six.
                languages.remove(languages[languages.size - 1])
                GlobalApp.instance.getSelectedLanguage()?.let { languages.add(INITIAL_POSITION, it) }
            }
        }
        languageAdapter?.apply {
            items.clear()
            items.addAll(languages)
            notifyDataSetChanged()
        }
        // Registering before checking the ad lets a load that finishes later still reach
        // onAdReady.
        AdManager.callback =this// Pass the listener/callback
        if (AdManager.interstitialAd != null) {
            Logger.d("ad loaded ${AdManager.interstitialAd}")
            adLoaded = true
            AdHandler.getInstance()
                .populateNativeAd(
                    this,
                    AdManager.interstitialAd,
                    binding.frame,
                    shimmerLayout
                )
        } else {
            val ad = AdManager.interstitialAd
            Logger.i("ad loading $ad $ad")
        }
    }
    override fun onAdReady() {
        // If initViews already rendered the ad, this skips a second populate into the same frame.
        if (!adLoaded && AdManager.interstitialAd != null) {
            adLoaded = true
            AdHandler.getInstance().populateNativeAd(this, AdManager.interstitialAd, binding.frame, shimmerLayout)
        }
    }
    override fun onAdFailed() {
        // After a failure, the frame stays visible only if an ad object is still held.
        if(AdManager.interstitialAd!=null){
            binding.frame.show()
        }else{

            binding.frame.hide()
        }
    }
    /**
     * Set by whichever of initViews or onAdReady renders the ad first.
     */
    private var adLoaded = false
    override fun onAfterCreate() {
        binding.imageView.setOnClickListener {
            // The chosen language is saved for BaseActivity's locale; with none chosen the saved
            // one stays.
            selectedLanguage?.let { getPrefs().edit().putString("KEY_LANGUAGE", it.isoLanguage).apply() }
            startActivity(MainActivity.newIntent(this))
            // Closing this screen means Back from the main screen does not return here.
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets go of the global ad listener unless a later screen has taken it.
        if (AdManager.callback === this) AdManager.callback = null
    }

}
