/*
 * Walks the first-run flow through the language picker, the onboarding pager and home, checking
 * the saved language and the strings each following screen shows. Each test reaches the language
 * screen by running the splash and building LanguageActivity from the intent the splash recorded,
 * and every later screen is chained the same way through next(). The row helpers read RecyclerView
 * children directly, so they only see rows that have been laid out, and the tall h1600dp screen
 * keeps all rows on screen. The default preferences carry the chosen language and the state that
 * makes later runs skip onboarding.
 */
package com.galnero.phone.itg.clap.findphone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.onboarding.OnBoardingActivity
import com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashActivity
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tall screen, so that all six language rows are laid out above the native ad. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LanguageOnboardingTest {

    /**
     * Shared default preferences, where the picked language code is stored under KEY_LANGUAGE.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    /**
     * Runs only the tasks already due on the main looper and does not advance the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the splash and opens the language screen with the intent it started. */
    private fun languageFromSplash(): LanguageActivity {
        startProcessLifecycle()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Building from next(splash) passes the language screen the exact intent the splash sent,
        // extras included.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next(splash)).setup().get()
        idle()
        return language
    }

    /**
     * Pops the oldest unread started intent, so each launch can be consumed only once, and the
     * call returns null when none is left.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Children in layout order, not adapter positions, and only rows that are attached.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun name(row: View) = row.requireViewById<TextView>(R.id.titleLanguage).text.toString()

    /**
     * first() throws NoSuchElementException when no laid-out row carries that name.
     */
    private fun row(list: RecyclerView, language: String) = rows(list).first { name(it) == language }

    /**
     * Names of the rows whose checkbox is ticked, so a single-choice list yields at most one name.
     */
    private fun checked(list: RecyclerView) =
        rows(list).filter { it.requireViewById<CheckBox>(R.id.checkboxLanguage).isChecked }.map { name(it) }

    /**
     * A ViewPager2's first child is its inner RecyclerView, and each laid-out page gives one title
     * and subtitle pair.
     */
    private fun pageTexts(onBoarding: OnBoardingActivity) =
        rows(onBoarding.binding.viewPager.getChildAt(0) as RecyclerView).map {
            it.requireViewById<TextView>(R.id.titleGuide).text.toString() to
                it.requireViewById<TextView>(R.id.subTitleGuide).text.toString()
        }

    @Test
    fun pickedLanguageIsSavedAndTheNextScreensSpeakIt() {
        val language = languageFromSplash()
        assertTrue(language.binding.frame.getChildAt(0) is NativeAdView)
        val list = language.binding.recyclerView
        row(list, "French").requireViewById<View>(R.id.rootLayout).performClick()
        idle()
        assertEquals(listOf("French"), checked(list))
        // Choosing through the checkbox also works, and choosing Spanish clears French, so only
        // one language is ever checked.
        row(list, "Spanish").requireViewById<View>(R.id.checkboxLanguage).performClick()
        idle()
        assertEquals(listOf("Spanish"), checked(list))

        // The confirm icon saves the code "es" for Spanish and finishes the picker.
        language.binding.imageView.performClick()
        assertEquals("es", prefs.getString("KEY_LANGUAGE", null))
        assertTrue(language.isFinishing)
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next(language)).setup().get()
        idle()
        // The onboarding screen is created after the language is saved, so it already shows
        // Spanish strings.
        assertEquals("Siguiente", onBoarding.binding.getStartText.text.toString())
        assertEquals("Aplaude para encontrar tu teléfono", pageTexts(onBoarding)[0].first)
        // Three clicks turn the pages and the fourth opens home, as the last test checks step by
        // step.
        repeat(4) { onBoarding.binding.getStartText.performClick(); idle() }
        val home = Robolectric.buildActivity(MainActivity::class.java, next(onBoarding)).setup().get()
        assertEquals("Encontrar mi teléfono", home.requireViewById<TextView>(R.id.text_toolbar).text.toString())
    }

    @Test
    @Config(qualifiers = "de-h1600dp")
    fun deviceLanguageOutsideTheListComesFirstInPlaceOfTheLast() {
        val list = languageFromSplash().binding.recyclerView
        // With a German device, German is shown first and the list still holds six rows.
        assertEquals(listOf("German", "English", "Hindi", "Spanish", "French", "Portuguese"), rows(list).map { name(it) })
    }

    @Test
    fun firstRunGoesThroughFourOnboardingPagesToHomeAndLaterRunsSkipThem() {
        val language = languageFromSplash()
        language.binding.imageView.performClick()
        // Confirming without picking a language saves no language key.
        assertFalse(prefs.contains("KEY_LANGUAGE"))
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next(language)).setup().get()
        idle()
        assertEquals(listOf(
            R.string.title_on_boarding_1 to R.string.sub_text_on_boarding_1,
            R.string.title_on_boarding_2 to R.string.sub_text_on_boarding_2,
            R.string.title_on_boarding_3 to R.string.sub_text_on_boarding_3,
            R.string.title_on_boarding_4 to R.string.sub_text_on_boarding_4,
        ).map { (title, sub) -> onBoarding.getString(title) to onBoarding.getString(sub) }, pageTexts(onBoarding))
        // The four page views are read once here and polled below.
        val pages = rows(onBoarding.binding.viewPager.getChildAt(0) as RecyclerView)
        // Glide sets the page images from its own threads: give it up to 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls until every page image has a drawable or 5 s of real time pass, and each idle runs
        // the main-thread callbacks Glide has posted.
        while (pages.any { it.requireViewById<ImageView>(R.id.imageGuide).drawable == null } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertTrue(pages.all { it.requireViewById<ImageView>(R.id.imageGuide).drawable != null })
        // Both checks read the same container, once by id and once through the binding.
        assertEquals(4, onBoarding.requireViewById<LinearLayout>(R.id.ll_circle).childCount)
        assertTrue(onBoarding.binding.llCircle.getChildAt(0) is NativeAdView)

        // Next turns the pages; on the fourth it opens home.
        for (page in 1..3) {
            onBoarding.binding.getStartText.performClick()
            idle()
            // currentItem is zero-based, so the first click lands on page 1 and the third on page
            // 3.
            assertEquals(page, onBoarding.binding.viewPager.currentItem)
            assertFalse(onBoarding.isFinishing)
        }
        onBoarding.binding.getStartText.performClick()
        assertTrue(onBoarding.isFinishing)
        val home = next(onBoarding)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, home).setup()

        // A fresh picker with no intent, after the first run has finished, sends the confirm
        // straight to home.
        val later = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        later.binding.imageView.performClick()
        assertEquals(MainActivity::class.java.name, next(later).component!!.className)
    }
}
