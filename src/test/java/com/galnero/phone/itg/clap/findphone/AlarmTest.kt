/*
 * Robolectric checks of the alarm that the detection service rings. Each test writes alarm
 * settings to the default prefs, feeds a synthetic microphone signal, starts ServiceRecordAudio
 * and advances virtual time. It then inspects the recorded media players, the shadow vibrator, the
 * torch of fake camera 0 and any alarm screen that was started.
 */
package com.galnero.phone.itg.clap.findphone

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.binding.AnimationBinding
import app.control.SettingFragment
import com.airbnb.lottie.LottieAnimationView
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.alarm.AlarmActivity
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

/** The alarm a clap or whistle rings: sound, volume, duration, flash, vibration, the alarm screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMicrophone::class])
class AlarmTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val players = recordPlayers()
    /**
     * Declared as a getter, so each read asks the camera shadow for the torch state at that
     * moment.
     */
    private val torch get() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        // Camera 0 reports a flash unit and starts with the torch off, so any torch change a test
        // sees comes from the alarm.
        app.getSystemService(CameraManager::class.java)!!.setTorchMode("0", false)
    }

    /** Saves an alarm as the sound screen's apply (and its list, volume bar, duration buttons) and
     *  the settings' flash and vibration buttons save it. */
    private fun choose(sound: Int, volume: Int, seconds: Int, flashMode: String, vibrationMode: String) {
        prefs.edit().putInt("position_ringtone", sound).putInt("key_volume_state", volume)
            .putInt("key_duration_state", seconds).putBoolean("key_sound_state", true)
            .putBoolean("key_flash_state", true).putBoolean("key_vibration_state", true)
            .putString("key_flash_mode", flashMode).putString("key_vibration_mode", vibrationMode).apply()
    }

    /**
     * The fed function maps a sample index to an amplitude; the service is then created and given
     * start id 1.
     */
    private fun listen(sound: (Int) -> Double) {
        ShadowMicrophone.feed(sound)
        Robolectric.buildService(ServiceRecordAudio::class.java, Intent(app, ServiceRecordAudio::class.java))
            .create().startCommand(0, 1)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun clapRingsTheChosenAlarmOnceUntilItsDurationEnds() {
        // Sound index 3 is expected to give the harp clip, and vibration FOUR to give
        // threeBeatPattern.
        choose(sound = 3, volume = 7, seconds = 30, flashMode = "TWO", vibrationMode = "FOUR")
        listen { t -> maxOf(clapAt(0.5)(t), clapAt(3.0)(t)) }

        idle(1500)
        assertEquals(1, players.size)
        assertEquals(R.raw.sound_harp, shadowOf(players[0]).sourceResId)
        assertTrue(players[0].isLooping && shadowOf(players[0]).isReallyPlaying)
        assertEquals(7, app.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertArrayEquals(SettingFragment.threeBeatPattern, vibrator.pattern)
        // A repeat index of 0 means the vibration pattern loops from its start rather than playing
        // once.
        assertEquals(0, vibrator.repeat)
        val before = torch
        idle(100)
        // The torch state changes within 100 ms, so flash mode TWO toggles the torch rather than
        // leaving it lit.
        assertNotEquals(before, torch)
        // The second clap rings no second alarm.
        idle(2500)
        assertEquals(1, players.size)

        // By now 32.1 s have passed, more than the 30 s duration after the first clap at 0.5 s.
        idle(28000)
        assertFalse(shadowOf(players[0]).isReallyPlaying)
        assertTrue(vibrator.isCancelled)
        assertFalse(torch)
        // The torch is still off 150 ms later, so no blink step was left pending after the stop.
        idle(150)
        assertFalse(torch)
    }

    @Test
    fun whistleWakesTheScreenWithTheAlarmScreen() {
        // Sound 11 is expected to give the whistle clip and vibration TWO the zigzag pattern.
        // action_light_screen makes the alarm open its screen.
        choose(sound = 11, volume = 10, seconds = 60, flashMode = "THREE", vibrationMode = "TWO")
        prefs.edit().putBoolean("action_light_screen", true).apply()
        listen(whistle(0.5, 2.5))

        idle(2000)
        val wake = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, wake.component!!.className)
        assertEquals(R.raw.sound_whistle, shadowOf(players.single()).sourceResId)
        assertArrayEquals(SettingFragment.zigzagPattern, vibrator.pattern)
        // The started intent is replayed into a real AlarmActivity so that its window flags can be
        // checked.
        val screen = Robolectric.buildActivity(AlarmActivity::class.java, wake).setup()

        assertTrue(shadowOf(screen.get()).showWhenLocked && shadowOf(screen.get()).turnScreenOn)
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        // After this, 60 s of virtual time will have passed. The lock is expected to be held then
        // and released within the next 2 s, in line with the 60 s duration.
        idle(58000)
        assertTrue(wakeLock.isHeld)
        idle(2000)
        assertFalse(wakeLock.isHeld)
        // Robolectric runs the whole (looping) animation once the window shows.
        assertTrue(screen.shown().findViewById<LottieAnimationView>(R.id.lottieAnimationView)!!.progress > 0f)
    }

    @Test
    fun closingTheAlarmScreenStopsSoundFlashAndVibration() {
        // Nothing applied yet: the sound screen shows sound, flash and vibration on.
        prefs.edit().putBoolean("action_light_screen", true).apply()
        listen(clapAt(0.5))
        idle(2500)
        // With action_light_screen on, the service starts AlarmActivity; that intent builds the
        // screen that is closed below.
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(shadowOf(players.single()).isReallyPlaying && torch && vibrator.isVibrating)

        (alarm.binding as AnimationBinding).animationView.performClick()

        assertFalse(shadowOf(players.single()).isReallyPlaying)
        assertFalse(torch)
        assertTrue(vibrator.isCancelled)
        assertTrue(alarm.isFinishing)
        idle(3000)
        // No new player appears in the 3 s after the screen closes.
        assertEquals(1, players.size)
    }

    @Test
    fun sosAlarmBlinksItsOwnTimesAfterASettingsPreview() {
        prefs.edit().putBoolean("key_show_case", true).apply()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.get().binding.imageSetting.performClick()
        idle(0)
        // This is the settings preview: radioButton4 on the settings page, reached through
        // imageSetting. Each idle(0) runs the work posted by the click.
        home.get().settingFragment.binding.radioButton4.performClick()
        idle(0)
        home.pause()
        choose(sound = 0, volume = 5, seconds = 15, flashMode = "THREE", vibrationMode = "ONE")
        listen(clapAt(0.5))

        // Sixty 50 ms samples cover 3 s, one character each: + means torch on, - means off.
        val blink = (1..60).joinToString("") { idle(50); if (torch) "+" else "-" }
        // The expected run is one off sample, six on (about 300 ms), eighteen off (about 900 ms),
        // then on again. The whole sampled string is the failure message.
        assertTrue(blink, blink.contains("-++++++------------------+"))
    }

    @Test
    fun switchedOffSoundFlashAndVibrationStayOff() {
        choose(sound = 5, volume = 9, seconds = 15, flashMode = "ONE", vibrationMode = "ONE")
        // The sound, flash and vibration switches are turned off after choose turned them on,
        // overriding only those three.
        prefs.edit().putBoolean("key_sound_state", false).putBoolean("key_flash_state", false)
            .putBoolean("key_vibration_state", false).apply()
        listen(clapAt(0.5))

        idle(2000)

        // No player is created at all, not just left silent.
        assertTrue(players.isEmpty())
        assertFalse(torch)
        assertFalse(vibrator.isVibrating)
    }
}
