/*
 * Tests when the rating dialog and the tap-to-activate hint open on the clapping page and what
 * their buttons do. setUp starts the process lifecycle, loads remote config, clears the cached
 * home native ad and grants the microphone, so each tap on the big button toggles the detection
 * service. The default preferences decide which dialog opens: key_show_case marks the hint as
 * seen, key_count_show_rate counts detection rounds, and key_show_rate blocks the rating prompt.
 * ratingDialog() presets the count and runs one on-off round. adShownBy() detects an interstitial
 * by the impression time the ad code writes to its own preferences file.
 */
package com.galnero.phone.itg.clap.findphone

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdManager
import app.binding.LottieBaseBinding
import app.binding.RateUsBaseBinding
import app.rating.RatingDialog
import app.rating.TapToActiveDialog
import app.ui.clapping.ClappingFragment
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        startProcessLifecycle()
        initRemoteConfig()
        // The field is static, so it is reset here to stop a home native ad from an earlier test
        // leaking into this one.
        AdManager.nativeHomeAd = null
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The 400 ms default is longer than the 300 ms debounce, so the next tap is accepted.
     */
    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** A tap on the big button; the next one comes after its 300 ms debounce. */
    private fun tap(f: ClappingFragment) { f.binding.imageDisabled.performClick(); idle() }

    /** Turns detection on and off once more while the count is at 1, so the rating dialog opens. */
    private fun ratingDialog(f: ClappingFragment): Pair<RatingDialog, RateUsBaseBinding> {
        // Presetting the count to 1 skips the first round. From a fresh count, the dialog only
        // opens on the second turn-off, as dialogOpensOnTheSecondTurnOff shows.
        prefs.edit().putInt("key_count_show_rate", 1).apply()
        tap(f)
        tap(f)
        // The cast fails if the latest dialog is anything other than the rating dialog.
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)
        return dialog to dialog.binding as RateUsBaseBinding
    }

    /** Whether MainActivity.showAdInterstitial showed the home interstitial during [action]. */
    private fun adShownBy(action: () -> Unit): Boolean {
        val ads = app.getSharedPreferences("mia_ad_pref", Context.MODE_PRIVATE)
        // commit() removes the timestamp synchronously, so its presence afterwards can only come
        // from the action.
        ads.edit().remove("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME").commit()
        action()
        // Two seconds of fake time let the interstitial path run and write its timestamp.
        idle(2000)
        return ads.contains("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME")
    }

    @Test
    fun starsLeadToTheFeedbackMailOrTheRateCallback() {
        // Marking the hint as seen stops it from opening, so the latest dialog is the rating one.
        prefs.edit().putBoolean("key_show_case", true).apply()
        val home = home()
        val (later, laterBinding) = ratingDialog(home.clappingFragment)
        // Later closes the dialog and still shows the interstitial.
        assertTrue(adShownBy { laterBinding.btnLater.performClick() })
        assertFalse(later.isShowing)

        val (rate, rateBinding) = ratingDialog(home.clappingFragment)
        rateBinding.ratingBar.rating = 5f
        assertTrue(adShownBy { rateBinding.btnRate.performClick() })
        assertFalse(rate.isShowing)

        val (feedback, b) = ratingDialog(home.clappingFragment)
        // Rate with zero stars only shows a toast and leaves the dialog open.
        b.btnRate.performClick() // no stars yet
        idle()
        assertEquals(app.getString(R.string.please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isShowing)
        b.ratingBar.rating = 2f
        // The surrounding spaces are trimmed: the mail body checked below carries the text without
        // them.
        b.editFeedback.setText(" Too quiet ")
        assertTrue(adShownBy { b.btnRate.performClick() })
        assertFalse(feedback.isShowing)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@app.example?subject=&body=Rate : 2.0\nContent: Too quiet", mail.data.toString())
        // A low rating sent as feedback sets key_show_rate and also the rated flag in the "data"
        // preferences.
        assertTrue(prefs.getBoolean("key_show_rate", false))
        assertTrue(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false))
    }

    @Test
    fun dialogOpensOnTheSecondTurnOffAndNotOnceRated() {
        prefs.edit().putBoolean("key_show_case", true).apply()
        val f = home().clappingFragment
        tap(f)
        tap(f)
        // The first on-off round opens no dialog at all, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog())
        tap(f)
        tap(f)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)

        // With key_show_rate set, a round that would otherwise open the dialog opens nothing, and
        // the latest dialog stays the old instance.
        prefs.edit().putBoolean("key_show_rate", true).putInt("key_count_show_rate", 1).apply()
        tap(f)
        tap(f)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun tapToActivateHintTurnsDetectionOnOnlyOnTheFirstVisit() {
        val home = home()
        // Without key_show_case, opening home shows the hint.
        val hint = ShadowDialog.getLatestDialog() as TapToActiveDialog
        assertTrue(hint.isShowing)
        (hint.binding as LottieBaseBinding).animationView.performClick()
        assertFalse(hint.isShowing)
        assertTrue(prefs.getBoolean("key_show_case", false))
        assertEquals(ServiceRecordAudio::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(app.getString(R.string.txt_tap_to_deactive), home.clappingFragment.binding.textStatus.text)

        // On a second home the hint is not shown again, so the latest dialog is still the first
        // hint.
        home()
        assertSame(hint, ShadowDialog.getLatestDialog())
    }
}
