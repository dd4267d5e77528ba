/*
 * Tests the settings page of MainActivity: flash and vibration modes, sensitivity, the
 * light-screen switch and the language row. Before each test, a camera "0" with a flash unit is
 * registered and the flash feature is reported, so the page's flash preview can drive the shadow
 * torch. openSettings() marks the hint as seen, builds home and clicks the settings icon. Each
 * test checks the value written to the default preferences and then its visible effect: the torch
 * state over fake time, the vibrator pattern, the service delay or the intents started and
 * stopped.
 */
package com.galnero.phone.itg.clap.findphone

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.control.SettingFragment
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so the preferences are looked up at each use.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun flashCamera() {
        // Reports the flash feature and gives camera "0" flash characteristics, and both are
        // needed for the torch preview to run.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    private fun openSettings(): Pair<MainActivity, SettingFragment> {
        prefs.edit().putBoolean("key_show_case", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.imageSetting.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // settingFragment is read after the idle, once the click's transaction has run.
        return activity to activity.settingFragment
    }

    /**
     * Torch state of camera "0" as the shadow camera manager recorded it.
     */
    private fun torchOn() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")

    @Test
    fun flashModeIsSavedAndPreviewedUntilThePageIsLeft() {
        val (activity, settings) = openSettings()
        settings.binding.radioButton2.performClick()
        assertEquals("TWO", prefs.getString("key_flash_mode", null))
        shadowOf(Looper.getMainLooper()).idle()
        // The preview turns the torch on as soon as the posted work runs and off again within 100
        // ms.
        assertTrue(torchOn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(torchOn())
        settings.binding.radioButton4.performClick()
        assertEquals("THREE", prefs.getString("key_flash_mode", null))
        assertTrue(settings.binding.radioButton4.isChecked && !settings.binding.radioButton2.isChecked)
        // SOS: 300 ms on, 900 ms off, seen every 150 ms.
        shadowOf(Looper.getMainLooper()).idle()
        // Ten samples 150 ms apart. Sample 1 (at 150 ms) is on, samples 2 to 7 (300 to 1050 ms)
        // are off, samples 8 and 9 (1200 and 1350 ms) are on and sample 10 (1500 ms) is off, which
        // matches a 1200 ms cycle.
        val blink = (1..10).joinToString("") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            if (torchOn()) "+" else "-"
        }
        assertEquals("+------++-", blink)
        settings.binding.radioButton1.performClick()
        assertEquals("ONE", prefs.getString("key_flash_mode", null))
        // Mode ONE lights the torch at once and has turned it off again within 6 s.
        assertTrue(torchOn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(torchOn())
        settings.binding.radioButton2.performClick()
        // Leaving the page turns the torch off even in the middle of a preview.
        settings.onPause()
        assertFalse(torchOn())
    }

    @Test
    fun deviceWithoutFlashIsTold() {
        // Overrides the feature set in @Before, so opening the page only shows the toast.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false)
        openSettings()
        assertEquals(app.getString(R.string.txt_the_device_does_not_support_flash), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vibrationModeIsSavedAndPreviewed() {
        val (_, settings) = openSettings()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        settings.binding.radioButton6.performClick()
        assertEquals("FOUR", prefs.getString("key_vibration_mode", null))
        // vibrator.pattern is the pattern of the most recent vibrate call, so each assertion
        // checks the preview of the button just clicked.
        assertArrayEquals(SettingFragment.threeBeatPattern, vibrator.pattern)
        settings.binding.radioButton3.performClick()
        assertEquals("THREE", prefs.getString("key_vibration_mode", null))
        assertArrayEquals(SettingFragment.fourBeatPattern, vibrator.pattern)
        assertTrue(settings.binding.radioButton3.isChecked && !settings.binding.radioButton6.isChecked)
    }

    @Test
    fun sensitivityIsSavedAndUsedByTheDetectionLoop() {
        val (_, settings) = openSettings()
        settings.binding.seekBar.progress = 3
        // A seek bar progress of 3 is saved as 700.
        assertEquals(700, prefs.getInt("key_sensor_value", 0))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The service is created after the value is saved and takes it as its loop delay.
        val service = Robolectric.buildService(ServiceRecordAudio::class.java).create().startCommand(0, 1).get()
        assertEquals(700L, service.delayMillis)
    }

    @Test
    fun lightScreenAsksForTheOverlayPermissionThenSavesAndRestartsDetectionThatOneTapStops() {
        val (activity, settings) = openSettings()
        ShadowSettings.setCanDrawOverlays(false)
        settings.binding.toggle.performClick()
        // Without the overlay permission, the switch only opens the system permission screen for a
        // result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Feeds the result back with request code 6868, result code 0 (RESULT_CANCELED) and no
        // data. The preference is still saved below, with the overlay permission now granted.
        settings.onActivityResult(6868, 0, null)
        assertTrue(prefs.getBoolean("action_light_screen", false))
        // The service is stopped and then started again, in that order.
        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Detection is on now: one tap on the big button stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        activity.clappingFragment.binding.imageDisabled.performClick()
        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Turning the switch off clears the preference without another permission round trip.
        settings.binding.toggle.performClick()
        assertFalse(prefs.getBoolean("action_light_screen", true))
    }

    @Test
    fun languageRowShowsTheSavedLanguageAndOpensTheLanguageScreen() {
        prefs.edit().putString("KEY_LANGUAGE", "ko").apply()
        val (activity, settings) = openSettings()
        // The saved code "ko" is shown as "Korean".
        assertEquals("Korean", settings.binding.label.text.toString())
        settings.binding.layout.performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
