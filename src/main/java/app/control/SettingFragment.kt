/*
 * Shows and saves the app's settings: a language label, flash and vibration mode buttons, a
 * sensitivity slider and a screen-light toggle that needs the overlay permission. onPreSetup reads
 * the stored preferences into the widgets and obtains the camera and vibrator services, and
 * onPostSetup wires listeners that write changes back through put. When the overlay permission is
 * missing, the toggle sends the user to system settings with request code 6868 and finishes in
 * onActivityResult. Both enabling paths restart the clapping fragment of MainActivity. A torch
 * blink preview shares flashOn, active and the delay copies between onInactiveStep, onActiveStep
 * and stopSos, which onPause calls.
 */
package app.control

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.net.toUri

import app.binding.SettingBinding
import app.ui.base.BaseBindingFragment
import app.compat.CompatHelper
import language.LanguageStore
import prefs.put

import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.models.LanguageModel
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity

import java.util.ArrayList
import java.util.Locale

class SettingFragment : BaseBindingFragment<SettingBinding>() {

    private lateinit var cameraManager: CameraManager
    /**
     * Set true only after setTorchMode succeeds in turnOnFlash. turnOffFlash sets it false once
     * the camera list is non-empty and hasFlash holds, even when no camera reports a flash unit.
     */
    var flashOn = false
    /**
     * A main-looper handler created in onPreSetup; stopSos removes every callback and message it
     * holds.
     */
    lateinit var handler: Handler
    private lateinit var vibrator: Vibrator

    /**
     * mainHandler and uiHandler both run on the main thread but are separate Handler objects, so
     * stopSos must remove sosRunnable from mainHandler and flashRunnable from uiHandler;
     * removeCallbacks on one does not touch the other.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * May never be assigned, so stopSos checks isInitialized before removing it; reading an
     * unassigned lateinit throws.
     */
    lateinit var sosRunnable: Runnable
    @JvmField
    var flashRunnable: Runnable? = null

    /** Whether a blinking preview runs; while it does, PollTask alternates its delays. */
    @JvmField
    var active = false

    /** This page's copies of the disco (first) and SOS (second) times, which PollTask reverses. */
    @JvmField
    var firstDelays = discoDelays.clone()
    @JvmField
    var secondDelays = sosDelays.clone()
    val sensitivityLevels = arrayOf(
        100, 100, 100, 100,
        500, 500,
        100, 100, 100, 100,
    )

    val sensitivityValues = arrayOf(100, 200, 100, 200, 100, 200)
    companion object {
        /**
         * Vibrator timing arrays: a start delay, then alternating on and off durations in
         * milliseconds. For example this one is 0 + 400 + 200 + 400 + 200 + 400 = 1600 ms.
         * The alarm vibrates with the same patterns.
         */
        @JvmField
        val zigzagPattern = longArrayOf(0, 400, 200, 400, 200, 400)
        // Vibrates 100 ms three times with 100 ms gaps, then ends with 500 ms of silence, for 1000
        // ms in all.
        @JvmField
        val threeBeatPattern = longArrayOf(0, 100, 100, 100, 100, 100, 500)
        // After no delay, a single 500 ms vibration.
        @JvmField
        val singlePulsePattern = longArrayOf(0, 500)
        // Pulses of 300, 300, 600 and 1200 ms separated by gaps of 300, 600 and 600 ms, for 3900
        // ms in all.
        @JvmField
        val fourBeatPattern = longArrayOf(0, 300, 300, 300, 600, 600, 600, 1200)

        /** Torch on and off times of the disco and SOS blinking, in ms; the alarm's too. */
        @JvmField
        val discoDelays = arrayOf(100, 100)
        // One SOS on-off cycle lasts 300 + 900 = 1200 ms, against 100 + 100 = 200 ms for disco.
        @JvmField
        val sosDelays = arrayOf(300, 900)
    }

    /** One blink step of a running preview: the torch switches. */
    fun onActiveStep() {
        // Because flashOn only becomes true after a successful switch, a failed turn-on leaves it
        // false and the next step tries to turn on again.
        if (flashOn) turnOffFlash() else turnOnFlash()
    }

    /** A preview's first step: the torch goes on for the first of its times. */
    fun onInactiveStep() {
        // Fresh clones from the companion arrays discard any changes made to this page's copies,
        // and writes to the copies never reach discoDelays or sosDelays.
        firstDelays = discoDelays.clone()
        secondDelays = sosDelays.clone()
        turnOnFlash()
        // Set even when the torch failed to turn on, since turnOnFlash catches its own errors.
        active = true
    }
    fun hasFlash(): Boolean {
        // With no activity attached, the chain yields null, and null == true is false, so this
        // returns false.
        val packageManager = activity?.packageManager
        return packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true
    }

    override fun getLayoutId() = R.layout.fragment_setting



    override fun onPostSetup() {
        // Each control gets its own ClickHandler index, and the indexes do not follow the button
        // numbers: for example, radioButton4 gets 2 and radioButton1 gets 4.
        binding.layout.setOnClickListener(ClickHandler(this, 1))

        binding.radioButton4.setOnClickListener(ClickHandler(this, 2))
        binding.radioButton2.setOnClickListener(ClickHandler(this, 3))
        binding.radioButton1.setOnClickListener(ClickHandler(this, 4))
        binding.toggle.setOnClickListener {
            if (binding.toggle.isChecked) {

                // Without the permission, the toggle stays checked while the settings screen is
                // open, and onActivityResult later sets its final state from the permission.
                if (!Settings.canDrawOverlays(activity)) {
                    // The request code 6868 must match the check in onActivityResult, or the
                    // result is ignored.
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            "package:${activity?.packageName}".toUri()
                        ),
                        6868
                    )
                } else {

                    binding.toggle.isChecked = true
                    put("action_light_screen", true, prefs)
                    // The clapping fragment is restarted with deactivate and then activate, and
                    // isActive is set afterward, only when the host is MainActivity.
                    if (activity is MainActivity){
                        (activity as MainActivity).clappingFragment.deactivate()
                        (activity as MainActivity).clappingFragment.activate()
                        (activity as MainActivity).clappingFragment.isActive = true
                    }
                }
            } else {
                binding.toggle.isChecked = false
                put("action_light_screen", false, prefs)
            }




        }
        binding.toggle.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        binding.radioButton5.setOnClickListener(ClickHandler(this, 6))
        binding.radioButton6.setOnClickListener(ClickHandler(this, 7))
        binding.radioButton3.setOnClickListener(ClickHandler(this, 8))
        binding.radioButton0.setOnClickListener(ClickHandler(this, 0))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The stored value runs opposite to the slider: progress 8 stores 200 and progress
                // 9 stores 100. fromUser is not checked, so any progress change is written.
                val mappedValue = 1000 - (progress * 100)
                put("key_sensor_value", mappedValue, prefs)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

    }


    override fun onPreSetup() {
        val context = requireContext()
        // The list is built again on each call and only used to find the label of the current
        // language.
        val languageList = ArrayList<LanguageModel>()
        languageList.add(
            LanguageModel(
                "Hindi",
                "hi",
                false,
                R.drawable.ic_hindi
            )
        )

        languageList.add(
            LanguageModel(
                "Spanish",
                "es",
                false,
                R.drawable.ic_spanish
            )
        )

        languageList.add(
            LanguageModel(
                "Croatian",
                "hr",
                false,
                R.drawable.ic_croatia
            )
        )

        languageList.add(
            LanguageModel(
                "Czech",
                "cs",
                false,
                R.drawable.ic_czech_republic
            )
        )

        languageList.add(
            LanguageModel(
                "Dutch",
                "nl",
                false,
                R.drawable.ic_dutch
            )
        )

        languageList.add(
            LanguageModel(
                "English",
                "en",
                false,
                R.drawable.ic_english
            )
        )

        languageList.add(
            LanguageModel(
                "Filipino",
                "fil",
                false,
                R.drawable.ic_filipino
            )
        )

        languageList.add(
            LanguageModel(
                "French",
                "fr",
                false,
                R.drawable.ic_france
            )
        )

        languageList.add(
            LanguageModel(
                "German",
                "de",
                false,
                R.drawable.ic_german
            )
        )

        // This entry matches only a code equal to "in".
        languageList.add(
            LanguageModel(
                "Indonesian",
                "in",
                false,
                R.drawable.ic_indonesian
            )
        )

        languageList.add(
            LanguageModel(
                "Italian",
                "it",
                false,
                R.drawable.ic_italian
            )
        )

        languageList.add(
            LanguageModel(
                "Japanese",
                "ja",
                false,
                R.drawable.ic_japanese
            )
        )

        languageList.add(
            LanguageModel(
                "Korean",
                "ko",
                false,
                R.drawable.ic_korean
            )
        )

        languageList.add(
            LanguageModel(
                "Malay",
                "ms",
                false,
                R.drawable.ic_malay
            )
        )

        languageList.add(
            LanguageModel(
                "Polish",
                "pl",
                false,
                R.drawable.ic_polish
            )
        )

        languageList.add(
            LanguageModel(
                "Portuguese",
                "pt",
                false,
                R.drawable.ic_portugal
            )
        )

        languageList.add(
            LanguageModel(
                "Russian",
                "ru",
                false,
                R.drawable.ic_russian
            )
        )

        languageList.add(
            LanguageModel(
                "Serbian",
                "sr",
                false,
                R.drawable.ic_serbian
            )
        )

        languageList.add(
            LanguageModel(
                "Swedish",
                "sv",
                false,
                R.drawable.ic_swedish
            )
        )

        languageList.add(
            LanguageModel(
                "Turkish",
                "tr",
                false,
                R.drawable.ic_turkish
            )
        )

        languageList.add(
            LanguageModel(
                "Vietnamese",
                "vi",
                false,
                R.drawable.ic_vietnamese
            )
        )

        // The code "zh" is shown with the label "China".
        languageList.add(
            LanguageModel(
                "China",
                "zh",
                false,
                R.drawable.ic_china
            )
        )

        // find compares each entry's isoLanguage with a code recomputed inside the lambda for
        // every entry. With no match, savedLanguage is null and the label text becomes null, which
        // leaves it empty.
        val savedLanguage = languageList.find {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // the result is not used
            Locale.getDefault().displayLanguage
            // Reads the system-wide locale from Resources.getSystem rather than this app's
            // configuration.
            val deviceLanguage = Resources.getSystem().configuration.locales[0].language
            // fall back to English when the system language is not supported
            val languageCode = if (!LanguageStore.supportedLanguageCodes().contains(deviceLanguage)){
                defaultPreferences.getString("KEY_LANGUAGE", "en")
            }else{
                defaultPreferences.getString("KEY_LANGUAGE", deviceLanguage)
            }
            languageCode == it.isoLanguage
        }
        binding.label.text = savedLanguage?.languageName

        // An unknown stored mode checks the same button as "ONE"; "THREE" checks radioButton4, not
        // radioButton3.
        when (prefs.getString("key_flash_mode", "ONE")) {
            "ONE" -> {
                binding.radioButton1.isChecked = true
            }
            "TWO" -> {
                binding.radioButton2.isChecked = true
            }
            "THREE" -> {
                binding.radioButton4.isChecked = true
            }
            else ->{
                // default
                binding.radioButton1.isChecked = true
            }
        }

        // The four modes map to radioButton0, 5, 3 and 6 in order, and an unknown value falls back
        // to radioButton0.
        when (prefs.getString(
            "key_vibration_mode",
            "ONE"
        )) {
            "ONE" -> {
                binding.radioButton0.isChecked = true
            }
            "TWO" -> {
                binding.radioButton5.isChecked = true
            }
            "THREE" -> {
                binding.radioButton3.isChecked = true
            }
            "FOUR" -> {
                binding.radioButton6.isChecked = true
            }
            else -> {
                binding.radioButton0.isChecked = true
            }
        }

        val speedProgress = prefs.getInt("key_sensor_value", 200)
        // This inverts the seek bar mapping: the default 200 gives (1000 - 200) / 100 = 8. Integer
        // division drops any remainder, so a stored 250 shows as 7.
        val speedSliderValue = (1000 - speedProgress) / 100
        binding.seekBar.progress = speedSliderValue

        val isLightEnabled = prefs.getBoolean("action_light_screen", false)

        binding.toggle.isChecked = isLightEnabled

        // These three lateinit fields are first assigned here. stopSos and vibrate read them
        // outside any try, so calling them earlier throws UninitializedPropertyAccessException,
        // while the torch methods catch and print it.
        handler = Handler(Looper.getMainLooper())
        cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Setup continues after the toast, and the torch methods then do nothing because they
        // check hasFlash themselves.
        if (!hasFlash()) {
            Toast.makeText(
                activity,
                getString(R.string.txt_the_device_does_not_support_flash),
                Toast.LENGTH_SHORT
            ).show()
        }

    }


    /**
     * Stops a preview in four steps: it clears active, removes pending runnables from both
     * handlers, turns the torch off when flashOn says it is on, and then drops everything queued
     * on handler.
     */
    fun stopSos() {
        active = false

        flashRunnable?.let { uiHandler.removeCallbacks(it) }
        if (::sosRunnable.isInitialized) {
            mainHandler.removeCallbacks(sosRunnable)
        }



        if (flashOn) {
            turnOffFlash()
        }
        // A null token makes removeCallbacksAndMessages remove every pending callback and message
        // on handler, not only a single runnable.
        handler.removeCallbacksAndMessages(null)

    }

    fun turnOffFlash() {
        try {
            if (cameraManager.cameraIdList.isNotEmpty() && hasFlash()) {
                // Picks the first camera whose characteristics report FLASH_INFO_AVAILABLE as
                // true; a null or false value skips that camera.
                val cameraId = cameraManager.cameraIdList.firstOrNull {
                    val characteristics = cameraManager.getCameraCharacteristics(it)
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                }

                cameraId?.let {
                    cameraManager.setTorchMode(it, false)
                }
                // This runs even when no flash camera was found and setTorchMode was never called.
                flashOn = false
            }
        } catch (e: Exception) {
            // Any failure, such as a camera access error, is only printed, and flashOn keeps its
            // earlier value.
            e.printStackTrace()
        }
    }

    fun vibrate(pattern: LongArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(CompatHelper.createVibration(pattern))
        } else {
            // A repeat index of -1 plays the pattern once without looping.
            vibrator.vibrate(pattern, -1)
        }
    }

    fun turnOnFlash() {
        try {
            if (hasFlash()) {
                if (cameraManager.cameraIdList.isNotEmpty()) {
                    val cameraId = cameraManager.cameraIdList.firstOrNull {
                        val characteristics = cameraManager.getCameraCharacteristics(it)
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                    }

                    cameraId?.let {
                        cameraManager.setTorchMode(it, true)
                        // Reached only when a flash camera was found and setTorchMode did not
                        // throw.
                        flashOn = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6868) {
            // The permission is checked again instead of reading resultCode, which this method
            // ignores.
            if (Settings.canDrawOverlays(activity)) {
                binding.toggle.isChecked = true
                put("action_light_screen", true, prefs)
                if (activity is MainActivity){
                    Log.d("TAG", "deactivate 6")
                    (activity as MainActivity).clappingFragment.deactivate()
                    (activity as MainActivity).clappingFragment.activate()
                    (activity as MainActivity).clappingFragment.isActive = true
                }

            } else {
                // When the permission is denied, the toggle that stayed checked during the request
                // is unchecked and the setting is saved as false.
                binding.toggle.isChecked = false
                put("action_light_screen", false, prefs)

            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Runs stopSos each time the fragment pauses, so a running preview stops and a torch that
        // flashOn marks as on is switched off.
        stopSos()
    }
}
