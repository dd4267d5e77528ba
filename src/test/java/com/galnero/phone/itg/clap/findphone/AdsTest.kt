/*
 * Robolectric checks of the app's ads. Native ads land in each screen's frame, and the home banner
 * and the how-to native obey remote-config flags. A sound-list interstitial shows before the sound
 * screen opens; when its unit is capped, or when it is asked for in the background, it is skipped
 * and the flow still goes on. Each test starts from the state runSplash leaves, and a show is
 * detected through the last-impression time stored in mia_ad_pref.
 */
package com.galnero.phone.itg.clap.findphone

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import ads.AdHandler
import ads.callback.AdCallback
import app.ads2.AdManager
import app.ads2.AdRemoteConfig
import com.galnero.phone.itg.clap.findphone.models.soundList
import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.onboarding.OnBoardingActivity
import com.galnero.phone.itg.clap.findphone.ui.component.permision.PermissionActivity
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity
import com.galnero.phone.itg.clap.findphone.ui.component.use.UseActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun runSplash() {
        // apply() updates the in-memory prefs at once, so the splash built next already sees
        // key_show_case as true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_show_case", true).apply()
        startProcessLifecycle()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Thirty virtual seconds let every timer and ad load the splash schedules run out before a
        // test begins.
        idle(30_000)
        // Each call pops one recorded start; the empty loop drains them all, so a test's own
        // nextStartedActivity checks see only what that test starts.
        while (shadowOf(app).nextStartedActivity != null) { }
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due in that
     * time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Throws, rather than returning, when the frame's first child is missing or is not a
     * NativeAdView, so a screen whose native did not load fails here.
     */
    private fun headline(frame: FrameLayout): String =
        ((frame.getChildAt(0) as NativeAdView).headlineView as TextView).text.toString()

    @Test
    fun nativesReachTheirScreens() {
        assertEquals("Ad", headline(Robolectric.buildActivity(LanguageActivity::class.java).setup().get().binding.frame))
        assertEquals("Ad", headline(Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get().binding.llCircle))
        assertEquals("Ad", headline(Robolectric.buildActivity(PermissionActivity::class.java).setup().get().binding.first))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        val clapping = home.clappingFragment.binding
        assertEquals("Ad", headline(clapping.frAds))
        assertEquals(View.GONE, clapping.layoutNative.shimmerLayout.visibility)
        val sound = Intent(app, PlaySoundActivity::class.java)
            .putParcelableArrayListExtra("KEY_SEND_LIST_SOUND", soundList())
        assertEquals("Ad", headline(Robolectric.buildActivity(PlaySoundActivity::class.java, sound).setup().get().binding.frameLayout))
        // The how-to native loads only when the remote flag is on.
        assertNull(AdManager.nativeGuideAd)
        // Adding the pair to the defaults map yields a copy with on_native_guide_new replaced, so
        // every other flag keeps its default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(AdRemoteConfig.defaults + ("on_native_guide_new" to true))
        // The load is started by hand against home, now that the flag is on.
        AdManager.loadNativeGuide(home)
        idle(1_000)
        assertEquals("Ad", headline(Robolectric.buildActivity(UseActivity::class.java).setup().get().binding.container))
    }

    @Test
    fun homeBannerFollowsItsRemoteFlag() {
        val shown = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        val banner = shown.binding.frBanner.findViewById<FrameLayout>(R.id.banner_container)!!
        // A visible container whose first child is an AdView means the banner was really attached,
        // not just its slot shown.
        assertTrue(banner.visibility == View.VISIBLE && banner.getChildAt(0) is AdView)

        // Only this flag is switched off. A second MainActivity is built so that the new value is
        // read during its setup.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(AdRemoteConfig.defaults + ("on_banner_home_new" to false))
        val hidden = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        assertEquals(0, hidden.binding.frBanner.childCount)
    }

    @Test
    fun soundListInterstitialShowsThenTheSoundScreenOpens() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        // This is the baseline impression time; a larger value afterwards proves an interstitial
        // was shown.
        val lastShown = app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0)
        val clapping = home.clappingFragment
        clapping.lastPosition = 1
        // Both values are reset by hand before every click in this file, so each click starts from
        // the same home state.
        AdManager.lastShowTime = 0
        clapping.binding.recyclerSound.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Right after the click no screen has opened yet: the sound screen waits for the
        // interstitial.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // Three virtual seconds let the interstitial show and close before the next screen is
        // looked for.
        idle(3_000)
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(PlaySoundActivity::class.java.name, opened.intent.component!!.className)
        assertTrue(app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0) > lastShown)
    }

    @Test
    fun cappedInterstitialUnitShowsNothingAndTheFlowGoesOn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        // nativeHomeAd is the ad this file's interstitial calls pass to
        // AdHandler.showInterstitial. The test writes a count of 100 under its unit id in
        // setting_admob.pref to cap it.
        val unit = AdManager.nativeHomeAd.ad.adUnitId
        app.getSharedPreferences("setting_admob.pref", 0).edit().putInt(unit, 100).apply()
        val lastShown = app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0)
        val clapping = home.clappingFragment
        clapping.lastPosition = 1
        AdManager.lastShowTime = 0
        clapping.binding.recyclerSound.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // There is no idling here: with the unit capped, the sound screen is expected to open
        // straight away.
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(PlaySoundActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(lastShown, app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0))

        // The first show started the day; a day later the counts clear and the ad shows again.
        val admob = app.getSharedPreferences("setting_admob.pref", 0)
        assertTrue(admob.contains("KEY_FIRST_TIME"))
        // Moving KEY_FIRST_TIME back 86,400,000 ms, exactly 24 hours, makes the stored day look
        // over without waiting.
        admob.edit().putLong("KEY_FIRST_TIME", admob.getLong("KEY_FIRST_TIME", 0) - 86_400_000).apply()
        clapping.lastPosition = 1
        AdManager.lastShowTime = 0
        clapping.binding.recyclerSound.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(3_000)
        // A later impression time than the baseline shows that the cleared counts let the ad
        // through.
        assertTrue(app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0) > lastShown)
    }

    @Test
    fun interstitialAskedForInTheBackgroundShowsNothingAndTheFlowGoesOn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        val lastShown = app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0)
        // The app goes to the background (the process lifecycle counts every test's activities,
        // so it is moved by hand) and comes back at the end.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        var wentOn = false
        try {
            // Only onNextAction is overridden; wentOn records whether the flow continued.
            AdHandler.showInterstitial(home, AdManager.nativeHomeAd, object : AdCallback(0) {
                override fun onNextAction() { wentOn = true }
            })
            idle(3_000)
        } finally {
            // Restoring in finally keeps the process in the foreground for later tests, even if
            // the show call throws.
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        assertTrue(wentOn)
        assertEquals(lastShown, app.getSharedPreferences("mia_ad_pref", 0).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0))
    }
}
