/*
 * Fills this screen's ad container with the guide native ad from AdManager at most once, using the
 * adLoaded flag. initViews registers the activity as AdManager's listener and makes the first
 * attempt. Later onAdReady or onAdFailed events retry through the same loadAd path. Tapping the
 * icon closes the screen.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.use

import ads.AdHandler
import app.ads2.AdManager
import app.ads2.AdShowListener
import app.ui.base.BaseActivity
import com.galnero.phone.itg.clap.findphone.R
import app.binding.NativePermissionBinding
import analytics.AdTracker

class UseActivity : BaseActivity<NativePermissionBinding>(), AdShowListener {

    companion object {
        const val ZERO_VALUE = 0
    }

    // ==================== VIEW SETUP ====================
    override fun getLayoutId(): Int = R.layout.activity_use

    override fun initViews() {
        // The callback is a single property, so this replaces any earlier listener and routes
        // later ad events here.
        AdManager.callback = this
        loadAd()
    }

    override fun onAfterCreate() {
        binding.icon.setOnClickListener {
            finish()
        }
    }

    @JvmField
    var adLoaded = false

    // Shows the guide native ad once; clears the container when ads are unavailable or already shown
    fun loadAd() {
        if (!AdTracker.canShowAds(this)) {
            binding.container.removeAllViews()
            return
        }
        if (!adLoaded) {
            // For example, if the ad is still null at start, nothing happens; a later onAdReady
            // then populates the container and sets the flag.
            if (AdManager.nativeGuideAd != null) {
                AdHandler.getInstance().populateNativeAd(this, AdManager.nativeGuideAd, binding.container, binding.shimmer.shimmerLayout)
                adLoaded = true
            }
        } else {
            binding.container.removeAllViews()
        }
    }


    // ==================== ADS ====================
    override fun onAdFailed() {
        // Both callbacks go through loadAd, so the ads check and the flag decide the outcome the
        // same way.
        loadAd()
    }

    override fun onAdReady() {
        loadAd()
    }
}
