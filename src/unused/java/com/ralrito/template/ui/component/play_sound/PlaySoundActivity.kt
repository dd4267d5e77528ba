/*
 * Shows a sound player screen. It takes a sound list and a starting position from the launching
 * intent, restores the saved sound, flash, vibration, duration and volume settings from prefs, and
 * loads banner, interstitial and native ads. The activity passes itself to the listener classes
 * and keeps its state in public fields. playSound releases any old MediaPlayer before it creates a
 * new one, and onPause and onDestroy release it too, so at most one player is held at a time.
 * VolumeReceiver keeps the seek bar in step with the system music volume. It is registered in
 * setupViews and unregistered in onDestroy, so setupViews must run before the activity is
 * destroyed.
 */
package com.ralrito.template.ui.component.play_sound

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.galnero.phone.itg.clap.findphone.R
import com.ralrito.template.models.SoundModel
import adapter.SoundAdapter
import admob.NativeAdLoader
import ads.AdCallback
import ads.AdHolder
import ads.AdLoadCallback
import ads.RemoteConfigHolder
import base.BaseActivity
import callbacks.MenuClickListener
import connectivity.ConnectivityUtil
import databinding.ActivityPlaySoundBinding
import extensions.hide
import extensions.show
import handlers.Duration120ClickListener
import listeners.CompletionListener
import listeners.Duration15ClickListener
import listeners.Duration30ClickListener
import listeners.FlashCheckedListener
import listeners.PlayClickListener
import listeners.PreparedListener
import listeners.SoundCheckedListener
import listeners.SoundItemClickListener
import listeners.VibrationCheckedListener
import listeners.VolumeSeekBarListener
import network.NetworkUtil
import storage.saveInt
import java.util.ArrayList

class PlaySoundActivity : BaseActivity<ActivityPlaySoundBinding>(), AdCallback {

  /**
   * Assigned in setupViews from the intent extra, so playSound must not run before setupViews.
   */
  lateinit var mListSound: ArrayList<SoundModel>
  var soundAdapter: SoundAdapter? = null
  /**
   * Index into mListSound, taken from KEY_SEND_POSITION with a default of 0.
   */
  var positionSound = 0
  var mediaPlayer: MediaPlayer? = null
  /**
   * Holds the codes 1 to 4 for 15, 30, 60 and 120 seconds, as setupViews sets them; for example, a
   * saved 60 gives 3.
   */
  var durationSelected = 1
  lateinit var volumeReceiver: VolumeReceiver
  var flashOn = false
  var vibrationOn = false
  var soundOn = false
  var isPlaying = false
  /**
   * Makes sure the native ad is shown at most once, whether setupViews or onAdLoaded gets there
   * first.
   */
  var adShown = false
  var sendBackShowAds = false

  override fun layoutId(): Int = R.layout.activity_play_sound

  override fun setupViews() {
    // Is false when remote config is disabled or when reading the flag throws.
    val onBannerDetail = try {
      if (RemoteConfigHolder.enabled) {
        RemoteConfigHolder.remoteConfig.getBoolean("on_banner_detail_new")
      } else {
        false
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
    AdHolder.loadBanner(
      this, "ca-app-pub-0000000000000000/0000000000", mBinding.frBanner,
      onBannerDetail,
    )
    Log.d("DevLog", "getOnInterApplyClick : ${RemoteConfigHolder.getOnInterApplyClick()}")
    // The interstitial loads only when the remote flag is on, the device is connected and AdHolder
    // holds no cached interstitial, so a second load is not started.
    if (RemoteConfigHolder.getOnInterApplyClick() && ConnectivityUtil.isConnected(this) && AdHolder.interApplyClickAd == null) {
      Log.d("DevLog", "load")
      NativeAdLoader.getInstance()
        .loadInterstitial(
          this,
          "ca-app-pub-0000000000000000/1111111111",
          AdLoadCallback()
        )
    }
    // Khởi tạo AudioManager
    try {
      val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
      // Lấy mức âm lượng tối đa của hệ thống
      mBinding.seekBarVolume.max = audioManager.getStreamMaxVolume(
        AudioManager.STREAM_MUSIC
      );
      val volumeState = prefs.getInt(
        "key_volume_state",
        15
      )
      // A saved 0 means the current system music volume is used; if nothing is saved, the default
      // of 15 applies.
      if (volumeState == 0) {
        mBinding.seekBarVolume.progress = audioManager
          .getStreamVolume(
            AudioManager.STREAM_MUSIC
          )
      } else {
        mBinding.seekBarVolume.progress = volumeState
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    volumeReceiver = VolumeReceiver()
    // Đăng ký BroadcastReceiver để nhận thay đổi âm lượng
    val filter = IntentFilter()
    filter.addAction("android.media.VOLUME_CHANGED_ACTION")
    // onDestroy unregisters this receiver, so there is one registration per setupViews run.
    registerReceiver(volumeReceiver, filter)
    // Lấy trạng thái âm thanh từ SharedPreferences (mặc định true)
    soundOn = prefs.getBoolean(
      "key_sound_state",
      true
    )
    mBinding.switchSound.isChecked = soundOn

    // When sound is off, the seek bar is disabled and drawn with the off drawables.
    if (!soundOn) {
      mBinding.seekBarVolume.setEnabled(false)
      mBinding.seekBarVolume.progressDrawable = getDrawable(R.drawable.seekbar_style_off)
      mBinding.seekBarVolume.thumb = getDrawable(R.drawable.custom_thumb_setting_off)
    }

    // Flash and vibration both default to on when no value has been saved.
    flashOn = prefs.getBoolean(
      "key_flash_state",
      true
    )
    mBinding.switchFlash.isChecked = flashOn
    vibrationOn = prefs.getBoolean(
      "key_vibration_state",
      true
    ) // Mặc định là true (bật)
    mBinding.switchVibration.isChecked = vibrationOn

    // The native ad is hidden when the device is offline, an ad is already shown, none is cached
    // or the activity is destroyed; otherwise it is shown and adShown is set, so onAdLoaded will
    // not show it again.
    if (!NetworkUtil.isConnected(this@PlaySoundActivity) || adShown
      || AdHolder.nativeAd == null || isDestroyed()
    ) {
      mBinding.frAds.visibility = View.GONE
    } else {
      mBinding.frAds.visibility = View.VISIBLE
      NativeAdLoader.getInstance().showNativeAd(
        this,
        AdHolder.nativeAd,
        mBinding.frAds,
        mBinding.layoutShimmer.shimmerContainerNative
      )
      adShown = true
    }

    val durationState = prefs.getInt(
      "key_duration_state",
      15
    )
    // The saved seconds map to durationSelected and to one highlighted button;
    // resetDurationButtons runs first so only one button looks active.
    if (durationState == 15) {
      resetDurationButtons()
      mBinding.tvDuration15.setBackgroundResource(R.drawable.bg_duration_active)
      mBinding.tvDuration15.setTextColor(
        ContextCompat.getColor(
          this,
          R.color.white
        )
      )
      durationSelected = 1
    } else if (durationState == 30) {
      resetDurationButtons()
      mBinding.tvDuration30.setBackgroundResource(R.drawable.bg_duration_active)
      mBinding.tvDuration30.setTextColor(
        ContextCompat.getColor(
          this,
          R.color.white
        )
      )
      durationSelected = 2
    } else if (durationState == 60) {
      resetDurationButtons()
      mBinding.tvDuration60.setBackgroundResource(R.drawable.bg_duration_active)
      mBinding.tvDuration60.setTextColor(
        ContextCompat.getColor(
          this,
          R.color.white
        )
      )
      durationSelected = 3
    } else if (durationState == 120) {
      resetDurationButtons()
      mBinding.tvDuration120.setBackgroundResource(R.drawable.bg_duration_active)
      mBinding.tvDuration120.setTextColor(
        ContextCompat.getColor(
          this,
          R.color.white
        )
      )
      durationSelected = 4
    } else {
      // Mặc định là 15 nếu không hợp lệ
      resetDurationButtons()
      mBinding.tvDuration15.setBackgroundResource(R.drawable.bg_duration_active)
      mBinding.tvDuration15.setTextColor(
        ContextCompat.getColor(
          this,
          R.color.white
        )
      )
      durationSelected = 1
      saveInt("key_duration_state", 15, prefs)
    }
    // Applies the saved volume again with a default of 15; a saved 0 sets progress to 0 here,
    // replacing the system volume chosen above.
    mBinding.seekBarVolume.progress = prefs.getInt(
      "key_volume_state",
      15
    )
    // A missing extra gives an empty list.
    mListSound = intent.getParcelableArrayListExtra("KEY_SEND_LIST_SOUND")
      ?: arrayListOf()
    positionSound = intent.getIntExtra(
      "KEY_SEND_POSITION",
      0
    )
    sendBackShowAds = intent.getBooleanExtra(
      "key_send_back_show_ads",
      false
    )
    // nameSound is used as a string resource id.
    mBinding.tvSoundName.text = getString(mListSound[positionSound].nameSound)

    // Khởi tạo adapter và RecyclerView
    soundAdapter = SoundAdapter(SoundItemClickListener(this))
    mBinding.rvSound.adapter = soundAdapter

    if (mListSound.isNotEmpty()) {
      mBinding.lottieSound
        .setAnimation(mListSound[positionSound].lottieFileSound)
      // Progress 0.5 shows the middle frame of the animation as a still preview.
      mBinding.lottieSound.progress = 0.5f
      soundAdapter?.let {
        it.items.clear()
        it.items.addAll(mListSound)
        it.notifyDataSetChanged()
      }
      // The adapter highlights the selected item, and the list scrolls to it so it is visible.
      soundAdapter?.selectedPosition = positionSound
      mBinding.rvSound.scrollToPosition(positionSound)
    }
  }

  override fun setupListeners() {
    mBinding.ivBack.setOnClickListener(
      com.facebook.internal.l0_2(this, 2)
    )
    mBinding.ivMenu.setOnClickListener(
      MenuClickListener(this, 1)
    )
    mBinding.ivPlay.setOnClickListener(
      PlayClickListener(this, 0)
    )
    mBinding.tvDuration15.setOnClickListener(
      Duration15ClickListener(this)
    )
    mBinding.tvDuration30.setOnClickListener(
      Duration30ClickListener(this, 0)
    )
    mBinding.tvDuration60.setOnClickListener(
      com.facebook.login.g_2(this, 2)
    )
    mBinding.tvDuration120.setOnClickListener(
      Duration120ClickListener(this, 1)
    )
    mBinding.switchFlash
      .setOnCheckedChangeListener(
        FlashCheckedListener(this)
      )
    mBinding.switchSound
      .setOnCheckedChangeListener(
        SoundCheckedListener(this)
      )
    mBinding.seekBarVolume
      .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Saves every change, including changes made in code, because fromUser is not checked.
        override fun onProgressChanged(
          seekBar: SeekBar?,
          progress: Int,
          fromUser: Boolean,
        ) {
          saveInt(
            "key_volume_state",
            seekBar?.progress ?: 0,
            prefs
          )
        }

        override fun onStartTrackingTouch(
          seekBar: SeekBar?
        ) {
        }

        override fun onStopTrackingTouch(
          seekBar: SeekBar?
        ) {
        }
      })
    mBinding.switchVibration
      .setOnCheckedChangeListener(
        VibrationCheckedListener(this)
      )
  }

  /**
   * Creates a new player for the sound at positionSound; any exception is logged and mediaPlayer
   * may be left null.
   */
  fun playSound() {
    try {
      if (mListSound.isNotEmpty()) {
        val currentSound = mListSound[positionSound]
        // The old player is released first so that two players never overlap.
        releasePlayer()
        // MediaPlayer.create returns null when it fails, and the null-aware calls below then
        // attach no listeners.
        mediaPlayer = MediaPlayer
          .create(
            this,
            currentSound.sourceSound
          )
        mediaPlayer?.setOnPreparedListener(
          PreparedListener()
        )
        mediaPlayer?.setOnCompletionListener(
          CompletionListener(this)
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Sets the field to null after release, so repeat calls do nothing and later code never sees a
   * released player.
   */
  fun releasePlayer() {
    try {
      mediaPlayer?.let {
        it.release()
        mediaPlayer = null
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Finishes directly without calling super.
   */
  override fun onBackPressed() {
    finish()
  }

  /**
   * Sets all four duration buttons to the inactive background and black text; callers then
   * highlight one of them.
   */
  fun resetDurationButtons() {
    mBinding.tvDuration15.setBackgroundResource(R.drawable.bg_duration)
    mBinding.tvDuration30.setBackgroundResource(R.drawable.bg_duration)
    mBinding.tvDuration60.setBackgroundResource(R.drawable.bg_duration)
    mBinding.tvDuration120.setBackgroundResource(R.drawable.bg_duration)
    mBinding.tvDuration15.setTextColor(
      ContextCompat.getColor(
        this,
        R.color.black
      )
    )
    mBinding.tvDuration30.setTextColor(
      ContextCompat.getColor(
        this,
        R.color.black
      )
    )
    mBinding.tvDuration60.setTextColor(
      ContextCompat.getColor(
        this,
        R.color.black
      )
    )
    mBinding.tvDuration120.setTextColor(
      ContextCompat.getColor(
        this,
        R.color.black
      )
    )
  }

  /**
   * An inner class, so it can reach the activity's mBinding and getSystemService.
   */
  inner class VolumeReceiver : BroadcastReceiver() {

    override fun onReceive(
      context: Context,
      intent: Intent,
    ) {
      // On each volume broadcast it reads the stream's max and current volume again and moves the
      // seek bar to match.
      if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
        try {
          val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
          mBinding.seekBarVolume.max = audioManager.getStreamMaxVolume(
            AudioManager.STREAM_MUSIC
          )
          mBinding.seekBarVolume.progress = audioManager
            .getStreamVolume(
              AudioManager.STREAM_MUSIC
            )
          // Replaces the listener installed in setupListeners, so after the first broadcast, drags
          // no longer save key_volume_state through that listener.
          mBinding.seekBarVolume.setOnSeekBarChangeListener(
            VolumeSeekBarListener(audioManager)
          )
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Needs volumeReceiver to be initialized, which only setupViews does.
    unregisterReceiver(volumeReceiver)
    releasePlayer()
  }

  /**
   * Resets the play state and icon and releases the player, so no playback continues after the
   * activity pauses; playing again goes through playSound.
   */
  override fun onPause() {
    super.onPause()
    mBinding.lottieSound.d()
    isPlaying = false
    mBinding.ivPlay.setImageResource(R.drawable.ic_play_sound)
    releasePlayer()
  }

  // =========================
  // BANNER / NATIVE AD
  // =========================

  override fun onAdLoaded() {
    // When the device is offline, the ad container is cleared and nothing is shown.
    if (!NetworkUtil.isConnected(this@PlaySoundActivity)) {
      mBinding.frAds.removeAllViews()
      return
    }
    // Uses the same guards as setupViews; adShown stops a second native ad from being shown.
    if (adShown || AdHolder.nativeAd == null
      || isDestroyed()
    ) return
    mBinding.frAds.show()
    NativeAdLoader.getInstance().showNativeAd(
      this,
      AdHolder.nativeAd,
      mBinding.frAds,
      mBinding.layoutShimmer.shimmerContainerNative
    )
    adShown = true
  }

  /**
   * Hides the container only when a native ad is cached; otherwise its visibility is left
   * unchanged.
   */
  override fun onAdFailed() {
    if (AdHolder.nativeAd !=
      null
    ) {
      mBinding.frAds.hide()
    }
  }

  companion object {
    const val INITIAL_VOLUME_INDEX = 0
  }
}
