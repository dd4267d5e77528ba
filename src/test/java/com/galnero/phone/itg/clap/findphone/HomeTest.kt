/*
 * Drives the home screen through Robolectric the way a user would, by clicking views and then
 * checking the fragments shown, the toolbar, the services started or stopped and the dialogs
 * opened. The helper home() fixes the order of setup: start the process lifecycle, run the splash
 * with 30 s of fake main-looper time, run an optional hook, and only then build MainActivity.
 * Started activities and services are only recorded by Robolectric, so each test pops the recorded
 * intent and builds the next component from it. The consent test repeats the splash steps by hand,
 * so that it can take the network away during the splash and give it back before home is built.
 */
package com.galnero.phone.itg.clap.findphone

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdRemoteConfig
import app.control.SettingFragment
import app.ui.clapping.ClappingFragment
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity
import com.galnero.phone.itg.clap.findphone.ui.component.use.UseActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Application context used for permission grants, system services and the default preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the paused main looper's fake clock by the given seconds and runs every task that
     * falls due. With 0 it runs only the tasks that are already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The splash runs first (remote config, ad preloads), then home opens. */
    private fun home(afterSplash: () -> Unit = {}): ActivityController<MainActivity> {
        // Comes before the splash is built, in the same order the consent test below uses.
        startProcessLifecycle()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Thirty seconds of fake time lets every timer the splash posted within that window run,
        // so the splash's work is finished before home exists.
        idle(30)
        // The hook runs after the splash but before MainActivity is created, so whatever it
        // changes, such as remote config defaults, is already in place when home reads it.
        afterSplash()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return home
    }

    /**
     * Lists the classes of fragments that are added and not hidden, in fragment manager order. A
     * page switch that hides one fragment and shows another therefore still yields a
     * single-element list.
     */
    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }.map { it.javaClass }

    @Test
    fun settingsButtonShowsSettingsAndBackReturnsToClapping() {
        val main = home().get()
        val title = main.requireViewById<TextView>(R.id.text_toolbar)
        val back = main.requireViewById<View>(R.id.image_back)
        assertEquals(listOf(ClappingFragment::class.java), shown(main))
        assertEquals(main.getString(R.string.txt_title_main), title.text.toString())
        assertEquals(View.GONE, back.visibility)

        // The idle after the click runs the fragment transaction and the toolbar update that the
        // click posted to the main looper.
        main.requireViewById<View>(R.id.image_setting).performClick()
        idle()
        assertEquals(listOf(SettingFragment::class.java), shown(main))
        assertEquals(main.getString(R.string.text_setting), title.text.toString())
        assertEquals(View.VISIBLE, back.visibility)

        back.performClick()
        idle()
        assertEquals(listOf(ClappingFragment::class.java), shown(main))
        assertEquals(main.getString(R.string.txt_title_main), title.text.toString())
        assertEquals(View.GONE, back.visibility)
        // Leaving the settings page must also bring the settings icon back.
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.image_setting).visibility)
    }

    @Test
    fun howToButtonOpensTheGuideWhoseBackIconClosesIt() {
        // The guide native is a remote switch the app's defaults leave off: the server turns it on.
        val main = home { AdRemoteConfig.remoteConfig.setDefaultsAsync(AdRemoteConfig.defaults + ("on_native_guide_new" to true)) }.get()
        main.requireViewById<View>(R.id.btnHowToUse).performClick()
        // Robolectric records the launch without starting the activity, so the guide is built here
        // from that same intent.
        val guideIntent = shadowOf(main).nextStartedActivity
        assertEquals(UseActivity::class.java.name, guideIntent.component!!.className)
        val guide = Robolectric.buildActivity(UseActivity::class.java, guideIntent).setup().get()
        idle()
        // The container's first child is the native ad view only because the hook above switched
        // the guide native on.
        assertTrue(guide.binding.container.getChildAt(0) is NativeAdView)
        guide.requireViewById<View>(R.id.img_Back).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun backOrExitOpensTheExitSheetWhoseExitFinishesAndOutsideTapDismisses() {
        val main = home().get()
        // On this screen a system back opens the exit sheet instead of finishing the activity.
        main.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // touch_outside is the Material bottom sheet's view that covers the area outside the
        // sheet, and clicking it dismisses the sheet.
        sheet.requireViewById<View>(com.google.android.material.R.id.touch_outside).performClick()
        assertFalse(sheet.isShowing)

        main.requireViewById<View>(R.id.image_exit).performClick()
        // The exit icon shows the same dialog instance again, which is why the earlier sheet
        // reference reports showing.
        assertTrue(sheet.isShowing)
        sheet.requireViewById<View>(R.id.text_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun notificationTapStopsDetectionOnTheRunningHome() {
        // Granting the permission before home is built lets the big button's click reach the
        // service start checked below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = home()
        val main = home.get()
        val status = main.requireViewById<TextView>(R.id.text_status)
        main.requireViewById<View>(R.id.image_disabled).performClick()
        // Popping the recorded start intent gives the exact intent the service is built from on
        // the next lines.
        val started = shadowOf(main).nextStartedService
        assertEquals(ServiceRecordAudio::class.java.name, started.component!!.className)
        assertEquals(main.getString(R.string.txt_tap_to_deactive), status.text.toString())

        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, which posts the
        // foreground notification read next.
        val service = Robolectric.buildService(ServiceRecordAudio::class.java, started).create().startCommand(0, 1).get()
        // Reads back the intent wrapped inside the notification's content PendingIntent, which is
        // what a tap on the notification would deliver.
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        // newIntent hands the intent to the running MainActivity instance rather than creating a
        // new one, so the same status view can be checked.
        home.newIntent(tap)
        idle()
        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
        assertEquals(main.getString(R.string.txt_tap_to_active), status.text.toString())
    }

    @Test
    fun consentIsAskedAfterFiveSecondsAndTheBannerLoads() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // The original network info is kept so it can be restored once the splash has run offline.
        connectivity.setActiveNetworkInfo(null)
        startProcessLifecycle()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(30)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The flag stays false while the device is offline.
        assertFalse(prefs.getBoolean("key_is_user_global", false))

        connectivity.setActiveNetworkInfo(network)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Four seconds after home is built the flag is still false, and after six it is true, so
        // the consent request fires somewhere between 4 s and 6 s.
        idle(4)
        assertFalse(prefs.getBoolean("key_is_user_global", false))
        idle(2)
        assertTrue(prefs.getBoolean("key_is_user_global", false))
        // The banner container's first child is an ad view only once the banner has loaded.
        assertTrue(main.requireViewById<FrameLayout>(R.id.banner_container).getChildAt(0) is AdView)
    }
}
