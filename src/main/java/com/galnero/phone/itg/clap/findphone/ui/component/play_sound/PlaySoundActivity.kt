/*
 * Previews one sound from a list passed in the launching intent, with switches for sound, flash
 * and vibration, a volume seek bar and a play-duration choice that are all restored from prefs.
 * initViews restores those settings, requests a banner, may start an interstitial load into a
 * shared AdManager slot, and fills the adapter. onAfterCreate then attaches listeners that each
 * carry an integer code. playSound rebuilds the MediaPlayer through preparePlayer every time.
 * stopSound only pauses, while onPause and onDestroy release the player.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.play_sound

import app.ads.AdManager as AdmobLoader
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import app.ads2.AdCallback as AdLoadCallback
import app.ads2.AdManager
import app.ads2.AdRemoteConfig
import app.ads2.AdShowListener
import app.control.SeekBarListener
import app.playsound.listener.PlaySoundCheckedListener
import app.playsound.listener.PlaySoundClickListener
import app.playsound.listener.PlaySoundCompletionListener
import app.ui.base.BaseActivity
import ads.AdHandler
import ads.AdmobInterstitialListener
import ads.state.InterstitialState
import androidx.core.content.ContextCompat as ResourceCompat
import app.binding.FlashSoundBinding
import itemclick.SoundItemClickListener
import player.PlayerPreparedListener
import receiver.VolumeChangeReceiver
import analytics.AdTracker
import views.gone
import views.visible
import sound.SoundAdapter
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.models.SoundModel

class PlaySoundActivity : BaseActivity<FlashSoundBinding>(),AdShowListener {
    /**
     * Lateinit and assigned only in initViews from the intent, so reading it earlier throws.
     */
    lateinit var mListSound: ArrayList<SoundModel>
    @JvmField
    var position = DEFAULT_ZERO
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var isPlaying = false
    var adapter: SoundAdapter? = null
    @JvmField
    var durationState = 1
    /**
     * Guards the native ad frame: initViews and onAdReady populate it only while this is false, so
     * at most once per activity instance.
     */
    var isBannerLoaded = false
    @JvmField
    var showAdsOnBack:Boolean =false
    /**
     * Registered in initViews and unregistered in onDestroy; the two calls must stay paired.
     */
    var volumeReceiver: VolumeChangeReceiver? = null
    @JvmField
    var soundEnabled = false
    @JvmField
    var flashEnabled = false
    @JvmField
    var vibrationEnabled = false
    companion object{
        const val DEFAULT_ZERO=0
    }
    override fun getLayoutId(): Int = R.layout.activity_play_sound

    override fun initViews() {
        // Any exception, or remote config not yet initialized, yields false, so the banner is
        // requested with its enabled flag off.
        val bannerEnabled: Boolean = try {
            if (AdRemoteConfig.initialized) {
                AdRemoteConfig.remoteConfig.getBoolean("on_banner_detail_new")
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        app.ads2.AdManager.loadBanner(this, "", binding.frBanner, bannerEnabled)

        Log.d("AlexK", "getOnInterApplyClick : " + AdRemoteConfig.isInterApplyEnabled())
        // The interstitial loads only when the flag and tracker allow it and the shared
        // nativeLanguageAd slot is still empty. The new InterstitialState is stored there at once,
        // before loading ends, so a later visit skips a second load.
        if (AdRemoteConfig.isInterApplyEnabled() && AdTracker.isInterAllowed(this) && app.ads2.AdManager.nativeLanguageAd == null) {
            Log.d("AlexK", "load")
            AdHandler.getInstance()
            val loadCallback = AdLoadCallback(2)
            val interstitialState = InterstitialState()
            AdmobLoader.getInstance()
                .loadInterstitial(this, "", AdmobInterstitialListener(interstitialState, loadCallback))
            app.ads2.AdManager.nativeLanguageAd = interstitialState
        }
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.seekBarVolume.max = maxVolume
            // A saved volume of 0 falls back to the current system music volume. For example, with
            // a max of 15, saved 0 and system 7, progress becomes 7.
            val savedVolume = prefs.getInt("key_volume_state", 15)
            if (savedVolume==0) {
                binding.seekBarVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } else {
                binding.seekBarVolume.progress = savedVolume
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        volumeReceiver = VolumeChangeReceiver(this, 8)
        val filter = IntentFilter().apply {
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        // Listens for system volume changes while the activity is alive.
        this.registerReceiver(volumeReceiver, filter)

        soundEnabled = prefs.getBoolean("key_sound_state", true)
        binding.switchSound.isChecked = soundEnabled
        // With sound off, the seek bar is disabled and shown with the off-style track and thumb.
        if (!soundEnabled) {
            binding.seekBarVolume.isEnabled = false
            binding.seekBarVolume.progressDrawable = getDrawable(R.drawable.seekbar_style_off)
            binding.seekBarVolume.thumb = getDrawable(R.drawable.custom_thumb_setting_off)
        }
        flashEnabled = prefs.getBoolean("key_flash_state", true)
        binding.switchFlash.isChecked = flashEnabled
        vibrationEnabled = prefs.getBoolean("key_vibration_state", true)
        binding.switchVibration.isChecked = vibrationEnabled

        // Native ad: hidden when not allowed. Otherwise it is shown only if a cached
        // nativeDetailAd exists and the activity is alive; if not, it stays hidden until onAdReady
        // can fill it.
        if (!ads.callback.AdCallback.isNativeAllowed(this)) {
            binding.frameLayout.gone()
        } else if (!isBannerLoaded) {
            if (app.ads2.AdManager.nativeDetailAd != null && !isDestroyed) {
                binding.frameLayout.visible()
                ads.AdHandler.getInstance().populateNativeAd(this, app.ads2.AdManager.nativeDetailAd, binding.frameLayout, binding.includeNative.shimmerLayout)
                isBannerLoaded = true
            } else {
                binding.frameLayout.gone()
            }
        }else{
            binding.frameLayout.gone()
        }

        // Any unlisted value, for example 45, falls to the else branch, which highlights 15s and
        // rewrites the pref to 15.
        when (prefs.getInt("key_duration_state", 15)) {
            15 -> {
                resetDurationButtons()
                binding.tv15s.setBackgroundResource(R.drawable.bg_duration_active)
                binding.tv15s.setTextColor(ResourceCompat.getColor(this, R.color.white))
                durationState = 1
            }
            30 -> {
                resetDurationButtons()
                binding.tv30s.setBackgroundResource(R.drawable.bg_duration_active)
                binding.tv30s.setTextColor(ResourceCompat.getColor(this, R.color.white))
                durationState = 2

            }
            60 -> {
                resetDurationButtons()
                binding.tv60s.setBackgroundResource(R.drawable.bg_duration_active)
                binding.tv60s.setTextColor(ResourceCompat.getColor(this, R.color.white))
                durationState = 3
            }
            120 -> {
                resetDurationButtons()
                binding.tv120s.setBackgroundResource(R.drawable.bg_duration_active)
                binding.tv120s.setTextColor(ResourceCompat.getColor(this, R.color.white))
                durationState = 4
            }
            else -> {
                resetDurationButtons()
                binding.tv15s.setBackgroundResource(R.drawable.bg_duration_active)
                binding.tv15s.setTextColor(ResourceCompat.getColor(this, R.color.white))
                durationState = 1
                ads.callback.AdCallback.putInt("key_duration_state", 15, prefs) // ✅ mặc định lưu 15s
            }
        }

        // Reapplies a nonzero saved volume, so it overrides whatever the seek bar shows at this
        // point.
        if (prefs.getInt("key_volume_state", 15) != 0) {
            binding.seekBarVolume.progress = prefs.getInt("key_volume_state", 15)
        }


        // A missing extra gives an empty list instead of null.
        mListSound = intent.getParcelableArrayListExtra<SoundModel>("KEY_SEND_LIST_SOUND") ?: arrayListOf()

        position = intent.getIntExtra("KEY_SEND_POSITION", 0)
        showAdsOnBack = intent.getBooleanExtra("key_send_back_show_ads",false)

        binding.tvNameSound.text = getString(mListSound[position].nameSound)

        adapter = SoundAdapter(SoundItemClickListener(this, 2))
        binding.recyclerView.adapter = adapter


        // Only a non-empty list sets the Lottie animation to mid progress, fills the adapter, and
        // selects and scrolls to the current position.
        if (mListSound.isNotEmpty()) {
            binding.lottieView.setAnimation(mListSound[position].lottieFileSound)
            binding.lottieView.setProgress(0.5f)

            adapter?.let {
                it.items.clear()
                it.items.addAll(mListSound)
                it.notifyDataSetChanged()
            }

            adapter?.selectedPosition = position
            binding.recyclerView.scrollToPosition(position)
        }

    }

    /**
     * Called when an ad becomes ready. If native ads are not allowed, the frame is cleared.
     * Otherwise the cached native ad is shown, unless initViews already did so.
     */
    override fun onAdReady() {
        if (!ads.callback.AdCallback.isNativeAllowed(this)) {
            binding.frameLayout.removeAllViews()
            return
        }
        if (!isBannerLoaded && app.ads2.AdManager.nativeDetailAd != null && !isDestroyed) {
            binding.frameLayout.visible()
            ads.AdHandler.getInstance().populateNativeAd(this, app.ads2.AdManager.nativeDetailAd, binding.frameLayout, binding.includeNative.shimmerLayout)
            isBannerLoaded = true
        }
    }

    /**
     * Each listener gets this activity and an integer code, so one listener class serves several
     * controls.
     */
    override fun onAfterCreate() {
        binding.imageBack.setOnClickListener(PlaySoundClickListener(this, 1))
        binding.btnApply.setOnClickListener(PlaySoundClickListener(this, 0))
        binding.imagePlay.setOnClickListener(PlaySoundClickListener(this, 2))
        binding.tv15s.setOnClickListener(PlaySoundClickListener(this, 3))
        binding.tv30s.setOnClickListener(PlaySoundClickListener(this, 4))
        binding.tv60s.setOnClickListener(PlaySoundClickListener(this, 5))
        binding.tv120s.setOnClickListener(PlaySoundClickListener(this, 6))
        binding.switchFlash.setOnCheckedChangeListener(PlaySoundCheckedListener(this,0))
        binding.switchSound.setOnCheckedChangeListener(PlaySoundCheckedListener(this,1))
        binding.seekBarVolume.setOnSeekBarChangeListener(SeekBarListener(this,2))
        binding.switchVibration.setOnCheckedChangeListener(PlaySoundCheckedListener(this,2))
    }

    /**
     * Releases any previous player before creating a new one. MediaPlayer.create returns null on
     * failure, so the listeners are skipped. Exceptions are printed and swallowed.
     */
    fun preparePlayer() {
        try {
            if (mListSound.isNotEmpty()) {
                val currentSound = mListSound[position]
                releasePlayer()
                mediaPlayer = MediaPlayer.create(this, currentSound.sourceSound)
                mediaPlayer?.apply {
                    setOnPreparedListener(PlayerPreparedListener(1))
                    setOnCompletionListener(
                        PlaySoundCompletionListener(this@PlaySoundActivity)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Puts all four duration buttons in the inactive style; callers then highlight one.
     */
    fun resetDurationButtons() {
        binding.tv15s.setBackgroundResource(R.drawable.bg_duration)
        binding.tv30s.setBackgroundResource(R.drawable.bg_duration)
        binding.tv60s.setBackgroundResource(R.drawable.bg_duration)
        binding.tv120s.setBackgroundResource(R.drawable.bg_duration)
        binding.tv15s.setTextColor(ResourceCompat.getColor(this, R.color.black))
        binding.tv30s.setTextColor(ResourceCompat.getColor(this, R.color.black))
        binding.tv60s.setTextColor(ResourceCompat.getColor(this, R.color.black))
        binding.tv120s.setTextColor(ResourceCompat.getColor(this, R.color.black))
    }
    /**
     * Nulling the field makes later calls through mediaPlayer?. no-ops until preparePlayer runs
     * again.
     */
    fun releasePlayer() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /** Plays the previewed sound from the start; the completion listener repeats it. */
    fun playSound() {
        preparePlayer()
        // MediaPlayer.create returns an already prepared player, so start can follow immediately.
        mediaPlayer?.start()
    }

    /**
     * Pausing keeps the player, but the next playSound releases it and starts a fresh one.
     */
    fun stopSound() {
        mediaPlayer?.pause()
    }

    /**
     * Finishes directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * Hides the frame only when the shared nativeDetailAd is non-null; when it is null, the frame
     * is left unchanged.
     */
    override fun onAdFailed() {
        AdManager.nativeDetailAd.let {
            if (it != null) {
                binding.frameLayout.gone()
            }
        }
    }


    /**
     * Unregisters the receiver added in initViews and frees the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(volumeReceiver)
        releasePlayer()
    }
    /**
     * Stops the animation, resets the play icon and state, and frees the player, so playback after
     * resuming needs a new playSound call.
     */
    override fun onPause() {
        super.onPause()
        binding.lottieView.pauseAnimation()
        isPlaying = false
        binding.imagePlay.setImageResource(R.drawable.ic_play_sound)
        releasePlayer()
    }
}
