/*
 * Walks the user through four guide pages in a ViewPager2 with a single button, which advances a
 * page at a time and, on the last page, opens MainActivity and closes this screen. initViews
 * builds the pager, its transformers and its data, then registers this activity as AdManager's
 * global listener and tries to fill the native ad slot. onAdReady retries that fill, and
 * onAdFailed decides whether the slot stays visible. currentPage is written by the page-change
 * callback and read by the button in onAfterCreate. adShown stops the slot being filled twice.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.onboarding

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.models.GuideModel
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import transformer.DepthPageTransformer
import analytics.AdTracker
import views.gone as hide
import views.visible as show
import app.binding.OnBoardingBinding
import app.ads2.AdManager
import app.ads2.AdShowListener
import ads.AdHandler
import animation.PageTransformer
import onboarding.OnBoardingAdapter
import app.ui.base.BaseActivity
import java.util.ArrayList

class OnBoardingActivity : BaseActivity<OnBoardingBinding>(),AdShowListener {

    private var adapter: OnBoardingAdapter? = null
    /**
     * Only onPageSelected updates this; the button compares it with itemCount - 1 to tell the last
     * page from the others.
     */
    var currentPage: Int = INITIAL_PAGE
    private var pendingRedirect = false
    /**
     * Set once the native ad has been placed, so later onAdReady calls leave the slot alone.
     */
    private var adShown = false

    override fun initViews() {

        binding.getStartText.text = getString(R.string.next)
        adapter = OnBoardingAdapter()
        binding.viewPager.adapter = adapter
        // With four pages, an offscreen limit of 3 keeps every page attached, and turning off
        // clipping lets pages moved by the transformers draw outside their bounds; child 0 is the
        // pager's inner RecyclerView, which takes the overscroll mode.
        binding.viewPager.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        // Both transformers run on every page during a scroll, in the order added, with
        // DepthPageTransformer first.
        val compositeTransformer = CompositePageTransformer()
        compositeTransformer.addTransformer(DepthPageTransformer())
        compositeTransformer.addTransformer(PageTransformer())
        binding.viewPager.setPageTransformer(compositeTransformer)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        val list = ArrayList<GuideModel>().apply {
            add(
                GuideModel(
                    R.drawable.ic_on_boarding_1,
                    R.string.title_on_boarding_1,
                    R.string.sub_text_on_boarding_1
                )
            )
            add(
                GuideModel(
                    R.drawable.ic_on_boarding_2,
                    R.string.title_on_boarding_2,
                    R.string.sub_text_on_boarding_2
                )
            )
            add(
                GuideModel(
                    R.drawable.ic_on_boarding_3,
                    R.string.title_on_boarding_3,
                    R.string.sub_text_on_boarding_3
                )
            )
            add(
                GuideModel(
                    R.drawable.ic_on_boarding_4,
                    R.string.title_on_boarding_4,
                    R.string.sub_text_on_boarding_4
                )
            )
        }
        adapter?.let {
            it.items.clear()
            it.items.addAll(list)
            it.notifyDataSetChanged()
        }
        // Registering before the load attempt means an ad that arrives later reaches onAdReady
        // here.
        AdManager.callback = this
        loadNativeAdIfAllowed()
    }

    /**
     * With no network the slot is hidden and nothing is tried; with network the slot is shown even
     * when no ad is ready yet, and it waits for onAdReady to fill it.
     */
    fun loadNativeAdIfAllowed(){
        if (!AdTracker.isNetworkAvailable(this)) {
            binding.llCircle.hide()
            return
        }
        if(!adShown){
            binding.llCircle.show()
            if (AdManager.interstitialExitAd != null) {
                AdHandler.getInstance().populateNativeAd(
                    this,
                    AdManager.interstitialExitAd!!,
                    binding.llCircle,
                    binding.includeSlider.shimmerLayout
                )
                adShown = true
            }
        }

    }

    override fun onAdReady() {
        loadNativeAdIfAllowed()
    }

    /**
     * The slot stays visible only if AdManager still holds an ad object.
     */
    override fun onAdFailed() {
        if(AdManager.interstitialExitAd!= null){
            binding.llCircle.show()
        }else{
            binding.llCircle.hide()
        }
    }


    override fun onAfterCreate() {
        binding.getStartText.setOnClickListener {
            // Next turns the page; on the last page it opens home.
            if (currentPage < (adapter?.itemCount ?: 0) - 1) {
                // For example, with 4 items on page 2, 2 < 3 moves to page 3; on page 3, 3 < 3 is
                // false and home opens; a null adapter gives -1, so every page opens home.
                binding.viewPager.currentItem = currentPage + 1
            } else {
                launchMainActivity()
            }
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps Back on the home screen from returning to the guide.
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onBeforeCreate() {
       // Runs before the views exist, so the load through AdManager starts as early as this screen
       // allows.
       AdManager.loadNativePermission(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets go of the global ad listener unless a later screen has taken it.
        if (AdManager.callback === this) AdManager.callback = null
    }

}
