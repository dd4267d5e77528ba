/*
 * Language picker that lists six languages, marks the one the user taps and shows a native ad
 * below the list. The adapter's click callback updates the check marks, shows the done button and
 * stores the choice in selectedLanguage. The ad is loaded at most once per activity, either in
 * setUpViews or later in loadAdIfNeeded, with isAdLoaded as the shared guard. Registering as
 * AdHolder.adCallback lets other screens ask this one to refresh its ad visibility.
 */
package com.ralrito.template.ui.component.language

import android.view.View

import adactivity.BaseAdActivity
import adapter.LanguageAdapter
import ads.AdCallback
import ads.AdHolder
import ci.a_2
import click.DoneClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.galnero.phone.itg.clap.findphone.R
import com.ralrito.template.app.GlobalApp
import com.ralrito.template.models.LanguageModel
import databinding.ActivityLanguageBinding
import nativead.NativeAdLoader
import views.ViewUtils

class LanguageActivity : BaseAdActivity<ActivityLanguageBinding>(), AdCallback {
    private var selectedLanguage: LanguageModel? = null

    private var isAdLoaded = false
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var adapter: LanguageAdapter? = null

    override fun setUpViews() {
        shimmerLayout = findViewById(R.id.shimmer_native_large)
        // Checks the rows whose languageName equals the tapped one, clears all others, then
        // redraws the whole list.
        adapter = LanguageAdapter(this) {
            mBinding.ivDone.visibility = View.VISIBLE
            adapter?.let { languageAdapter ->
                for (language in languageAdapter.items) {
                    language.isCheck = language.languageName == it.languageName
                }
                languageAdapter.notifyDataSetChanged()
            }
            selectedLanguage = it
        }
        mBinding.rcvLanguage.adapter = adapter

        val languages = ArrayList<LanguageModel>()
        languages.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        languages.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi))
        languages.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        languages.add(LanguageModel("French", "fr", false, R.drawable.ic_france))
        languages.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
        languages.add(LanguageModel("Korean", "ko", false, R.drawable.ic_korean))
        // A saved language missing from the defaults replaces the last entry and goes to the top,
        // so the list keeps six entries; e.g. a saved German drops Korean and is shown first.
        // contains relies on LanguageModel equality.
        if (GlobalApp.instance.savedLanguage() != null && !languages.contains(GlobalApp.instance.savedLanguage())) {
            languages.remove(languages[languages.size - 1])
            GlobalApp.instance.savedLanguage()?.let { languages.add(INITIAL_INDEX, it) }
        }
        // Replaces the adapter's items in place rather than assigning a new list.
        adapter?.let {
            val items = it.items
            items.clear()
            items.addAll(languages)
            it.notifyDataSetChanged()
        }

        // Registered before loading so that MainActivity's fallback can call updateAdVisibility on
        // this screen.
        AdHolder.adCallback = this
        if (AdHolder.nativeAdLanguage != null) {
            a_2.a.b("initAdmob: ${AdHolder.nativeAdLanguage}")
            isAdLoaded = true
            NativeAdLoader.instance().load(this,
                AdHolder.nativeAdLanguage,
                mBinding.frAds, shimmerLayout)
        } else a_2.a.a(
            "LanguageActivity initAds nativeAdViewLanguage = ${AdHolder.nativeAdLanguage} - nativeAdLanguage = ${AdHolder.nativeAdLanguage}")
    }

    override val layoutId: Int
        get() = R.layout.activity_language

    override fun setUpListeners() {
        mBinding.ivDone.setOnClickListener(DoneClickListener(this, 1))
    }

    override fun updateAdVisibility() {
        if (AdHolder.nativeAdLanguage != null) {
            ViewUtils.show(mBinding.frAds)
        } else {
            ViewUtils.hide(mBinding.frAds)
        }
    }

    /**
     * Retries the load when the ad unit was still null during setUpViews; does nothing once a load
     * has started.
     */
    override fun loadAdIfNeeded() {
        if (!isAdLoaded) {
            if (AdHolder.nativeAdLanguage != null) {
                isAdLoaded = true
                NativeAdLoader.instance().load(this,
                    AdHolder.nativeAdLanguage,
                    mBinding.frAds, shimmerLayout)
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
