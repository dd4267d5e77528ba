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
            // After a load is requested, a later change or refresh empties the container and
            // clears the flag, then loads the current pending ad in its place.
            binding.adContainer.removeAllViews()
            adLoadRequested = false
            refreshAd()
        }
    }

    override fun onAdChanged() {
        refreshAd()
    }

    override fun onAdRefresh() {
        refreshAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unhooked only if no newer screen has taken the callback since.
        if (AdHolder.callback === this) {
            AdHolder.callback = null
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
