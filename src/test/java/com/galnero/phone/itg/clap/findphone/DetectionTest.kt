/*
 * Robolectric checks of clap detection. The home page's button starts or stops ServiceRecordAudio
 * and flips its status text and KEY_ACTIVE_SOUND. The permission screen requests microphone and
 * notification access and handles denial. The running service rings for a clap but not for noise,
 * talk, knocks or a hum, and its notification tap and the screen on/off broadcasts reach it.
 * Microphone input comes from functions of a 16 kHz sample index fed to ShadowMicrophone.
 */
package com.galnero.phone.itg.clap.findphone

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.permision.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Clap detection on and off: the big button, the permission screen, the service and its loop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMicrophone::class])
class DetectionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun startService(intent: Intent = Intent(app, ServiceRecordAudio::class.java)): ServiceController<ServiceRecordAudio> {
        // The system lists the started service as running.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ServiceRecordAudio::class.java) }))
        // Start id 1 matches a first start; screenOffAndOnReachTheService later delivers ids 2 and
        // 3 to this same controller.
        return Robolectric.buildService(ServiceRecordAudio::class.java, intent).create().startCommand(0, 1)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The button ignores taps in the first 300 ms after boot, where Robolectric's clock starts. */
    private fun tap(button: View) {
        idle(300)
        button.performClick()
    }

    @Test
    fun buttonStartsDetectionAndItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // shown() also makes the window visible before the fragment is read.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().shown().clappingFragment
        assertEquals(app.getString(R.string.txt_tap_to_active), page.binding.textStatus.text)

        tap(page.binding.imageDisabled)

        val started = shadowOf(app).nextStartedService
        assertEquals(ServiceRecordAudio::class.java.name, started.component!!.className)
        assertTrue(page.binding.animationView.isAnimating)
        assertEquals(app.getString(R.string.txt_tap_to_deactive), page.binding.textStatus.text)
        // Besides starting the service, the button stores the active state in the default prefs.
        assertTrue(prefs.getBoolean("KEY_ACTIVE_SOUND", false))
        // The service is started with the very intent the button sent, so its foreground
        // notification can be read.
        val service = startService(started).get()
        val notification = shadowOf(service).lastForegroundNotification
        // savedIntent is the Intent wrapped inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("ACTION_NOTIFICATION_CLICKED", tap.action)
    }

    @Test
    fun buttonWithoutMicrophoneOpensPermissionScreen() {
        // RECORD_AUDIO is not granted here, so the tap takes the permission path.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get().clappingFragment

        // Tapping the status text is enough to trigger the button's action.
        tap(page.binding.textStatus)

        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun permissionScreenAsksAgainWithRationaleAndGoesHomeOnGrant() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)

        screen.findViewById<View>(R.id.btn_continue2)!!.performClick()
        assertEquals(perms.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Clearing the recorded starts makes the later null check see only what the denial causes.
        shadowOf(app).clearNextStartedActivities()
        // Denied: the next tap explains why and asks again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        val denied = IntArray(2) { PackageManager.PERMISSION_DENIED }
        // Both permissions are denied. With the rationale flag set, the screen is expected to stay
        // put rather than navigate.
        screen.onRequestPermissionsResult(6868, perms, denied)
        assertNull(shadowOf(app).nextStartedActivity)
        screen.findViewById<View>(R.id.btn_continue2)!!.performClick()
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.txt_request_record_permission),
            rationale.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(perms.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).clearNextStartedActivities()

        // The grant is made in the shadow before the result is reported, so any permission check
        // the screen makes agrees with the result.
        shadowOf(app).grantPermissions(*perms)
        screen.onRequestPermissionsResult(6868, perms, IntArray(2) { PackageManager.PERMISSION_GRANTED })

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun clapRingsTheAlarmAndQuietDoesNot() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val players = recordPlayers()
        ShadowMicrophone.feed(clapAt(2.0))
        startService()

        // With the clap fed at 2 s, there is no player at 1.8 s and one by 2.4 s, so the alarm
        // follows the clap within about 400 ms.
        idle(1800)
        assertTrue(players.isEmpty())
        idle(600)
        assertEquals(1, players.size)
        assertTrue(shadowOf(players[0]).isReallyPlaying)
        // action_light_screen is not set here, so no alarm screen is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun noiseTalkAKnockAndAHumThatStartsRingNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val players = recordPlayers()
        // A fixed seed makes the hiss, and so the test, repeatable.
        val random = java.util.Random(3)
        // One second of uniform noise in [-1, 1), reused every second through t % 16000.
        val hiss = DoubleArray(16000) { random.nextDouble() * 2 - 1 }
        // Syllables of 150 to 300 ms, loud 0.3 to 0.5, with pauses of 100 to 400 ms, from second 3.
        val syllables = mutableListOf<Triple<Int, Int, Double>>()
        var at = 3 * 16000
        for (i in 0 until 12) {
            // i * 47 % 150 is evaluated left to right. For example, i = 1 gives 150 + 47 = 197 ms,
            // which is 3,152 samples at 16 samples per ms.
            val length = (150 + i * 47 % 150) * 16
            // Loudness cycles through 0.3, 0.4 and 0.5 with i % 3.
            syllables += Triple(at, at + length, 0.3 + i % 3 * 0.1)
            // Pauses follow the same scheme with 71 and 300. Lengths sum to 2,652 ms and the first
            // eleven pauses to 2,605 ms, so the talk ends at about 8.26 s, before the first knock.
            at += length + (100 + i * 71 % 300) * 16
        }
        // A knock on a table after the talk: two 150 Hz thuds of peak 0.8 dying away, 0.3 s apart.
        val knocks = listOf(8.8, 9.1).map { (it * 16000).toInt() }
        ShadowMicrophone.feed { t ->
            val syllable = syllables.find { t in it.first until it.second }
            // This is the offset of t into the knock it falls in, if any.
            val knock = knocks.map { t - it }.find { it in 0 until 2400 }
            when {
                // Branches are checked in order, so the hiss wins before 3 s, and a syllable would
                // win over a knock or the hum.
                t < 3 * 16000 -> 0.25 * hiss[t % 16000]
                syllable != null -> syllable.third * (0.6 * Math.sin(2 * Math.PI * 180 * t / 16000) + 0.4 * hiss[t % 16000])
                // Each knock lasts 2,400 samples (150 ms) and decays with a 240-sample (15 ms)
                // time constant.
                knock != null -> quiet(t) + 0.8 * Math.sin(2 * Math.PI * 150 * knock / 16000) * Math.exp(-knock / 240.0)
                // From 10 s on, a steady 400 Hz tone at amplitude 0.4 stands for the hum.
                t >= 10 * 16000 -> 0.4 * Math.sin(2 * Math.PI * 400 * t / 16000)
                else -> quiet(t)
            }
        }
        startService()

        // The checkpoints at 3, 8.5, 9.5 and 13 s close the noise, talk, knock and hum stretches
        // in turn.
        idle(3000)
        assertTrue("noise", players.isEmpty())
        idle(5500)
        assertTrue("talk", players.isEmpty())
        idle(1000)
        assertTrue("knock", players.isEmpty())
        idle(3500)
        assertTrue("hum", players.isEmpty())
    }

    @Test
    fun buttonAgainStopsDetectionAndItsLoop() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val players = recordPlayers()
        val service = startService()
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().shown().clappingFragment
        // The running-services list that startService sets makes the page open in the active
        // state.
        assertEquals(app.getString(R.string.txt_tap_to_deactive), page.binding.textStatus.text)

        tap(page.binding.imageDisabled)

        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(app.getString(R.string.txt_tap_to_active), page.binding.textStatus.text)
        // Reading with true as the default makes this check fail unless the key is stored as
        // false.
        assertFalse(prefs.getBoolean("KEY_ACTIVE_SOUND", true))
        // The system then ends the service: a clap is no longer heard.
        service.destroy()
        ShadowMicrophone.feed(clapAt(0.5))
        idle(3000)
        assertTrue(players.isEmpty())
    }

    @Test
    fun notificationTapStopsDetection() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = startService().get()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = home.get().clappingFragment

        // The notification's tap intent is delivered to the existing home activity as a new
        // intent.
        home.newIntent(shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(app.getString(R.string.txt_tap_to_active), page.binding.textStatus.text)
    }

    @Test
    fun screenOffAndOnReachTheService() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = startService()

        // The broadcast is expected to make the app start the service with an intent. That intent
        // is handed to the service by hand as start id 2.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(service.get().screenOff)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        assertFalse(service.get().screenOff)
    }
}
