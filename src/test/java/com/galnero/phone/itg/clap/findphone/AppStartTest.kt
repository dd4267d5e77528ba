/*
 * Robolectric checks of app start-up. Creating the application sets up the ad handler, stores an
 * install time and keeps app-open ads off the splash and alarm screens. The splash then hands over
 * to the language screen exactly once.
 */
package com.galnero.phone.itg.clap.findphone

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.AdHandler
import com.ads.mia.admob.AppOpenManager
import com.galnero.phone.itg.clap.findphone.app.GlobalApp
import com.galnero.phone.itg.clap.findphone.ui.component.alarm.AlarmActivity
import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartSetsUpAdsAndStoresInstallTime() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The manifest's application class is the one Robolectric created.
        assertTrue(app is GlobalApp)
        assertNotNull(AdHandler.getInstance().config)
        // 0 is the read default, so a value above 0 proves the install time was written while the
        // application was created.
        assertTrue(app.getSharedPreferences("mia_ad_pref", Context.MODE_PRIVATE).getLong("KEY_INSTALL_TIME", 0) > 0)
        val excluded = AppOpenManager.getInstance().disabledActivities
        assertTrue(excluded.contains(SplashActivity::class.java) && excluded.contains(AlarmActivity::class.java))
    }

    @Test
    fun splashEndsOnTheLanguageScreenOnce() {
        startProcessLifecycle()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Thirty virtual seconds let every splash timer and ad callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // A second poll returning null shows the splash started no further screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
