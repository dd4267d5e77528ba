/*
 * Lets the user switch clap detection on and off by starting or stopping ServiceRecordAudio, and
 * shows the selectable sounds in two lists. onPreSetup fills the lists, restores the stored sound
 * position and aligns isActive, the animation and the status text with whether the service is
 * actually running. onPostSetup routes taps to toggleActive, which calls activate or deactivate. A
 * local broadcast, the launching intent and the activity-result launcher can each change that
 * state from outside. nativeAdShown is shared by onPreSetup and onAdReady so the native ad is
 * placed at most once per fragment instance.
 */
package app.ui.clapping

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads2.AdManager
import app.ads2.AdRemoteConfig
import app.ads2.AdShowListener
import app.binding.RecyclerBaseBinding
import app.ui.base.BaseBindingFragment
import views.gone
import views.visible
import prefs.put as set
import app.rating.RatingDialog
import app.rating.TapToActiveDialog
import app.ui.base.SendFeedbackAction
import app.sound.adapter.SoundAdapter
import app.util2.isOnline
import clicks.setOnSingleClickListener as onClick
import ads.AdHandler
import ads.AdmobInterstitialListener
import app.ads.AdManager as AdmobManager
import ads.state.InterstitialState
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.models.SoundModel
import com.galnero.phone.itg.clap.findphone.models.soundList
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.permision.PermissionActivity

class ClappingFragment : BaseBindingFragment<RecyclerBaseBinding>(), AdShowListener {

    override fun getLayoutId() = R.layout.fragment_clapping

    /**
     * Mirrors whether detection is on; setup and the disable paths reset it from isServiceRunning
     * or to false, so it is not only toggled.
     */
    var isActive = false

    @JvmField
    var lastPosition: Int = 0
    /**
     * Index into the full sounds list, not into either adapter; read from "position_ringtone" and
     * updated by permissionLauncher.
     */
    var selectedPosition: Int = 0

    lateinit var soundAdapter: SoundAdapter

    lateinit var soundAdapter2: SoundAdapter

    /**
     * Replaced by soundList() at the start of every setup; both adapters' items are copied from
     * it.
     */
    @JvmField
    var sounds = arrayListOf<SoundModel>()

    /**
     * Rebuilt from sounds on each setup: the first splitIndex entries go left, the rest go right.
     */
    val leftSounds = arrayListOf<SoundModel>()
    val rightSounds = arrayListOf<SoundModel>()

    /**
     * Index of the first sound in the right-hand list; every right-hand position is a sounds index
     * minus this.
     */
    @JvmField
    val splitIndex = 3

    /**
     * The flag flips after either branch and is then stored under "KEY_ACTIVE_SOUND", so the
     * stored value follows the flag rather than the service.
     */
    fun toggleActive() {
        if (isActive) {
            deactivate()
            Log.d("TAG", "deactivate 4")
        } else {
            activate()
        }
        isActive = !isActive
        prefs.set("KEY_ACTIVE_SOUND", isActive)
    }

    override fun onPreSetup() {

        val tempSounds = soundList()

        this.sounds = tempSounds

        // Registered on every setup and unregistered in onDestroy. It lets the service side turn
        // the UI off while this fragment exists.
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(disableReceiver, IntentFilter("action_disable_service"))
        }
        // When opened from the notification, a running service is stopped and the UI reset. The
        // animation is parked at its midpoint, as in every "off" path.
        if (activity?.intent?.action == "ACTION_NOTIFICATION_CLICKED") {
            if (isServiceRunning()) {
                Log.d("TAG", "deactivate 2")
                deactivate()
                isActive = !isActive
            }
            binding.animationView.apply {
                pauseAnimation()
                progress = 0.5f
            }
            binding.textStatus.text = getString(R.string.txt_tap_to_active)
            context?.let {
                binding.textStatus.setTextColor(it.getColor(R.color.colorPrimary))
            }
        }
        activity?.intent
        // Xử lý nhấn thông báo dừng dịch vụ
        activity?.intent?.let {
            // A second way in, through an intent extra rather than the action. It does the same
            // stop and reset.
            if (it.hasExtra("key_disable_service")) {
                if (isServiceRunning()) {
                    deactivate()
                    Log.d("TAG", "deactivate 3")
                    isActive = !isActive
                }
                binding.animationView.apply {
                    pauseAnimation()
                    progress = 0.5f
                }
                binding.textStatus.text = getString(R.string.txt_tap_to_active)
                context?.let {
                    binding.textStatus.setTextColor(it.getColor(R.color.colorPrimary))
                }
            }
        }
        activity?.let {
            // The remote flag defaults to false both before the config is initialized and when
            // reading it throws.
            val showInterClick = try {
                if (AdRemoteConfig.initialized) {
                    AdRemoteConfig.remoteConfig.getBoolean("on_inter_click_new")
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // An interstitial is preloaded only when the remote flag is on, the device is online
            // and no earlier load is held in AdManager.nativeHomeAd. Storing the state there makes
            // a later setup skip the load.
            if (showInterClick && it.isOnline() && AdManager.nativeHomeAd == null) {
                AdHandler.getInstance()
                val interstitialState = InterstitialState()
                AdmobManager.getInstance().loadInterstitial(
                    it, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    AdmobInterstitialListener(interstitialState, object : ads.callback.AdCallback(0) {})
                )
                AdManager.nativeHomeAd = interstitialState
            }
        }

        // The first-run dialog appears until "key_show_case" is true; confirming it goes through
        // toggleActive like a normal tap.
        if (!prefs.getBoolean("key_show_case", false)) {
            activity?.let { activity ->
                TapToActiveDialog(activity) {
                    toggleActive()
                }.show()
            }
        }

        // The second argument tells the click handler which list the item came from: 0 for left, 1
        // for right.
        soundAdapter = SoundAdapter(SoundItemClickHandler(this, 0))
        soundAdapter2 = SoundAdapter(SoundItemClickHandler(this, 1))

        // Requires sounds.size >= splitIndex. With 12 sounds and splitIndex 3, the left list gets
        // indices 0..2 and the right list gets 3..11. A recreated view starts them afresh.
        leftSounds.clear()
        rightSounds.clear()
        for (i in 0 until splitIndex) {
            leftSounds.add(sounds[i])
        }
        for (i in splitIndex until sounds.size) {
            rightSounds.add(sounds[i])
        }

        soundAdapter.items.clear()
        soundAdapter.items.addAll(leftSounds)
        soundAdapter.notifyDataSetChanged()
        soundAdapter2.items.clear()
        soundAdapter2.items.addAll(rightSounds)
        soundAdapter2.notifyDataSetChanged()

        binding.recyclerSound.adapter = soundAdapter
        binding.recyclerSound2.adapter = soundAdapter2

        // Example: a stored position of 5 gives the left adapter 5 and the right adapter 2, which
        // is sounds[5] as the third right-hand item. A stored 1 gives the right adapter -2.
        selectedPosition = prefs.getInt("position_ringtone", 0)
        soundAdapter.selectedPosition = selectedPosition
        soundAdapter2.selectedPosition = selectedPosition - splitIndex
        binding.imageDisabled.setImageAlpha(0)
        // Indexes the full list, so the stored position must be below sounds.size.
        val lottieFileSound = sounds[selectedPosition].lottieFileSound
        binding.animationView.apply {
            setAnimation(lottieFileSound)
            if (isServiceRunning()) {
                playAnimation()
            } else {
                pauseAnimation()
            }
            progress = 0.5f
        }
        // Registers this fragment for onAdReady and onAdFailed; a later registration elsewhere
        // would replace it.
        AdManager.callback = this

        val currentActivity = activity
        // Offline clears the ad frame. Otherwise the native ad is shown once, if it is already
        // loaded. If it was already shown, the frame is cleared on a recreated view instead of
        // being shown again.
        if (currentActivity != null && !currentActivity.isOnline()) {
            binding.frAds.removeAllViews()
        } else if (!nativeAdShown) {
            if (AdManager.nativeAd != null && activity != null) {
                AdHandler.getInstance().showNativeAd(activity, AdManager.nativeAd, binding.frAds, binding.layoutNative.shimmerLayout)
                nativeAdShown = true
            }
        } else {
            binding.frAds.removeAllViews()
        }

        // Brings isActive and the UI in line with the service at the end of setup.
        isActive = isServiceRunning()
        if (isActive) {
            activate()
        } else {
            binding.animationView.pauseAnimation()
            binding.textStatus.text = getString(R.string.txt_tap_to_active)
        }
    }

    /**
     * Both the disabled image and the status text toggle detection.
     */
    override fun onPostSetup() {
        binding.imageDisabled onClick {
            toggleActive()
        }
        binding.textStatus onClick {
            toggleActive()
        }
    }

    /**
     * Shows or hides the frame depending only on whether a native ad object exists.
     */
    override fun onAdFailed() {
        if (AdManager.nativeAd != null) {
            binding.frAds.visible()
        } else {
            binding.frAds.gone()
        }
    }

    /**
     * Covers an ad that finishes loading after setup ran, under the same offline and once-only
     * rules as onPreSetup.
     */
    override fun onAdReady() {
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isOnline()) {
            binding.frAds.removeAllViews()
            return
        }
        if (!nativeAdShown && AdManager.nativeAd != null && activity != null) {
            AdHandler.getInstance().showNativeAd(activity, AdManager.nativeAd, binding.frAds, binding.layoutNative.shimmerLayout)
            nativeAdShown = true
        }
    }

    /**
     * Updates the rating counter, may show the rating dialog, resets the UI and stops the service.
     */
    fun deactivate() {
        val showRateCount = prefs.getInt("key_count_show_rate", 0)
        // Starting from 0, the first call stores 1. The rating dialog can then appear on the
        // second call, when showRateCount is 1.
        if (showRateCount == 1) {
            // Same guarded read as in onPreSetup; a failure means no rating dialog.
            val showRate = try {
                if (AdRemoteConfig.initialized) {
                    AdRemoteConfig.remoteConfig.getBoolean("rate_app_new")
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Needs the remote flag on and "key_show_rate" still false, and the host must be
            // MainActivity. Each dialog outcome then leads to an interstitial.
            if (showRate && !prefs.getBoolean("key_show_rate", false)) {
                activity?.let { activity ->
                    if (activity is MainActivity) {
                        val dialog = RatingDialog(activity, R.style.BaseDialog)
                        dialog.activity = activity
                        dialog.onLater = {
                            activity.showAdInterstitial()
                        }
                        dialog.onFeedback = { comment: String, rating: String ->
                            SendFeedbackAction(activity, activity).invoke(comment, rating)
                            activity.showAdInterstitial()
                        }
                        dialog.onRate = {
                            activity.showAdInterstitial()
                        }
                        dialog.setOnDismissListener { }
                        // A window token that has gone invalid makes show() throw; catching it
                        // keeps the app from crashing.
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            prefs.set("key_count_show_rate", -100)
        }
        prefs.set("key_count_show_rate", showRateCount + 1)
        binding.animationView.apply {
            pauseAnimation()
            progress = 0.5f
        }
        binding.textStatus.text = getString(R.string.txt_tap_to_active)
        context?.let {
            binding.textStatus.setTextColor(it.getColor(R.color.colorPrimary))
        }
        // stopService on a service that is not running has no effect, so this call needs no check.
        context?.stopService(Intent(context, ServiceRecordAudio::class.java))
    }

    /**
     * With the microphone permission granted, it starts the foreground service if it is not
     * already running and switches the UI to the "on" state. Without it, the permission screen
     * opens instead.
     */
    fun activate() {
        activity?.let { activity ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                binding.animationView.apply {
                    playAnimation()
                }
                // Guards against a second startForegroundService when setup calls activate for a
                // service that is already running.
                if (!isServiceRunning()) {
                    val intent = Intent(activity, ServiceRecordAudio::class.java)
                    activity.let {
                        ContextCompat.startForegroundService(it, intent)
                    }
                }
                binding.textStatus.text = getString(R.string.txt_tap_to_deactive)
                context?.let {
                    binding.textStatus.setTextColor(it.getColor(R.color.colorGray))
                }
            } else {
                val intent = Intent(activity, PermissionActivity::class.java)
                intent.apply {
                    // CLEAR_TASK together with NEW_TASK replaces the current task, so the
                    // permission screen does not sit on top of this screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("key_tracking_screen_from", activity.javaClass.simpleName)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Per fragment instance, so a new instance shows the ad again.
     */
    var nativeAdShown = false

    /**
     * Asks the system for the running services and matches on class name, instead of trusting
     * isActive.
     */
    fun isServiceRunning(): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // MAX_VALUE asks for every running service the system will report.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceRecordAudio::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * A tap on the detection notification: detection stops and the status shows it.
     */
    val disableReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.stopService(Intent(context, ServiceRecordAudio::class.java))
            isActive = false
            binding.animationView.apply {
                pauseAnimation()
                progress = 0.5f
            }
            binding.textStatus.text = getString(R.string.txt_tap_to_active)
            this@ClappingFragment.context?.let {
                binding.textStatus.setTextColor(it.getColor(R.color.colorPrimary))
            }
        }
    }

    /**
     * Unregisters with the same LocalBroadcastManager used in onPreSetup.
     */
    override fun onDestroy() {
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(disableReceiver)
        }
        super.onDestroy()
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is started, as the
     * result API requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Apply on the sound screen returns the chosen position: it becomes the alarm sound.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // With no extra, or no result data, the current selectedPosition is kept. For example,
            // a returned 4 is stored, and the right list gets 1.
            val position = result.data?.getIntExtra("KEY_SEND_POSITION", selectedPosition) ?: selectedPosition
            prefs.set("position_ringtone", position)
            selectedPosition = position
            soundAdapter.selectedPosition = position
            soundAdapter2.selectedPosition = position - splitIndex
            binding.animationView.setAnimation(sounds[position].lottieFileSound)
            soundAdapter.notifyDataSetChanged()
            soundAdapter2.notifyDataSetChanged()
        }
    }
}
