package com.ralrito.template.ui.component.use

import com.galnero.phone.itg.clap.findphone.R
import a6.ConnectivityUtil
import h3.NativeAdLoader
import oc.ButtonClickListener
import ub.AdCallback
import ub.AdHolder
import xb.ActivityUseBinding
import zb.BaseActivity

class UseActivity : BaseActivity<ActivityUseBinding>(), AdCallback {

    var adLoadRequested = false

    override val layoutId: Int
        get() = R.layout.activity_use

    override fun initViews() {
        // Registered first, so ad changes and refreshes call back into refreshAd.
        AdHolder.callback = this
        refreshAd()
    }

    override fun initViewBinding() {
        binding.actionButton.setOnClickListener(ButtonClickListener(this))
    }

    fun refreshAd() {
        // Offline clears the container but leaves the flag false, so a later refresh can still
        // load.
        if (!ConnectivityUtil.isNetworkConnected(this)) {
            binding.adContainer.removeAllViews()
            return
        }

        if (!adLoadRequested) {
            // Load the pending native ad only once, when one is available
            if (AdHolder.pendingNativeAd != null) {
                NativeAdLoader.getInstance().loadAd(this, AdHolder.pendingNativeAd!!, binding.adContainer, binding.shimmerContent.shimmerFrame)
                adLoadRequested = true
            }
        } else {
            // After a load is requested, every later refresh empties the container; nothing here
            // resets the flag.
            binding.adContainer.removeAllViews()
        }
    }

    override fun onAdChanged() {
        refreshAd()
    }

    override fun onAdRefresh() {
        refreshAd()
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
