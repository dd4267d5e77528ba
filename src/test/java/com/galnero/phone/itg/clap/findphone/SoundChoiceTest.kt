/*
 * Tests sound choice from the clapping page through the preview screen. The page lists the sounds
 * from soundList() across two RecyclerViews, and a tap opens PlaySoundActivity for a result. The
 * preview plays, loops and switches sounds, sets the volume and options, and returns the chosen
 * position. setUp gives every shadow MediaPlayer a 1000 ms length, resets the static ad state and
 * marks the hint as seen. openPreview() follows the app's own path: the click records an intent
 * for result, the test builds the preview from it, and results are handed back with receiveResult
 * so home can save the position.
 */
package com.galnero.phone.itg.clap.findphone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdManager
import app.ads2.AdRemoteConfig
import app.binding.AbstractSoundItemBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.galnero.phone.itg.clap.findphone.models.soundList
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.galnero.phone.itg.clap.findphone.ui.component.play_sound.PlaySoundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundChoiceTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Row i on the page is compared against sounds[i] throughout.
     */
    private val sounds = soundList()

    @Before
    fun setUp() {
        // Every sound plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Both fields are static, so they are reset so that ad state from another test does not
        // carry over.
        AdRemoteConfig.initialized = false
        AdManager.nativeHomeAd = null
        prefs.edit().putBoolean("key_show_case", true).apply()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(400) }

    /**
     * Bindings of the first list's rows followed by the second list's, so the flat index matches
     * the sound index.
     */
    private fun rows(home: MainActivity) = home.clappingFragment.binding.let { listOf(it.recyclerSound, it.recyclerSound2) }
        .flatMap { list -> (0 until list.childCount).map { DataBindingUtil.getBinding<AbstractSoundItemBinding>(list.getChildAt(it))!! } }

    /**
     * The drawable resource id the view's background was created from.
     */
    private fun bg(view: android.view.View) = shadowOf(view.background).createdFromResId

    /** Taps the sound at [index] on the clapping page and opens the preview screen it asks for. */
    private fun openPreview(home: MainActivity, index: Int): Pair<Intent, PlaySoundActivity> {
        rows(home)[index].itemRoot.performClick()
        // Popping the intent recorded for result gives the exact intent the preview is built from
        // and later answered with.
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        return intent to Robolectric.buildActivity(PlaySoundActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The layout manager finds a view by adapter position, and the !! throws if that item is not
     * laid out.
     */
    private fun pick(preview: PlaySoundActivity, position: Int) =
        preview.binding.recyclerView.layoutManager!!.findViewByPosition(position)!!.performClick()

    @Test
    fun clappingPageListsTheTwelveSoundsAndMarksTheChosenOne() {
        // With the saved position 4, row 4 gets the stroked background and every other row the
        // plain one.
        prefs.edit().putInt("position_ringtone", 4).apply()
        val home = home()
        // On the combined list, 12 rows give take(3) = 3 and drop(3) = 9.
        assertEquals(listOf(3, 9), rows(home).let { listOf(it.take(3).size, it.drop(3).size) })
        rows(home).forEachIndexed { i, row ->
            assertEquals(app.getString(sounds[i].nameSound), row.textSound.text)
            assertEquals(sounds[i].imageTurnOnSound, shadowOf(row.imageSound.drawable).createdFromResId)
            assertEquals(if (i == 4) R.drawable.bg_radius_8_while_strocker else R.drawable.bg_radius_8_while, bg(row.itemRoot))
        }
        // A page view made anew lists each sound once.
        home.supportFragmentManager.beginTransaction().detach(home.clappingFragment).commitNow()
        home.supportFragmentManager.beginTransaction().attach(home.clappingFragment).commitNow()
        idle(400)
        assertEquals(12, rows(home).size)
    }

    @Test
    fun previewPlaysLoopsSwitchesTheSoundAndSetsTheVolume() {
        val (_, preview) = openPreview(home(), 5)
        val b = preview.binding
        assertEquals(app.getString(sounds[5].nameSound), b.tvNameSound.text)
        // assertSame relies on Lottie's composition cache returning the same instance for the same
        // raw resource.
        assertSame(LottieCompositionFactory.fromRawResSync(preview, sounds[5].lottieFileSound).value, b.lottieView.composition)

        b.imagePlay.performClick()
        val first = preview.mediaPlayer!!
        assertTrue(first.isPlaying)
        // 1500 ms is past the 1000 ms length set in setUp, so the completion has replaced the
        // player with a new one that is playing.
        idle(1500) // the sound ends and starts again
        assertNotSame(first, preview.mediaPlayer)
        assertTrue(preview.mediaPlayer!!.isPlaying)
        pick(preview, 6)
        assertEquals(app.getString(sounds[6].nameSound), b.tvNameSound.text)
        // Picking another sound loads its resource into the current player.
        assertEquals(sounds[6].sourceSound, shadowOf(preview.mediaPlayer).sourceResId)
        b.imagePlay.performClick()
        assertFalse(preview.mediaPlayer!!.isPlaying)

        val audio = app.getSystemService(AudioManager::class.java)!!
        b.seekBarVolume.progress = 3
        // A progress of 3 sets the music stream volume and the saved value to 3.
        assertEquals(listOf(3, 3), listOf(audio.getStreamVolume(AudioManager.STREAM_MUSIC), prefs.getInt("key_volume_state", 0)))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0) // a hardware volume key
        // The volume-changed broadcast makes the screen read the stream volume back into the seek
        // bar and the saved value.
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        idle()
        assertEquals(listOf(9, 9), listOf(b.seekBarVolume.progress, prefs.getInt("key_volume_state", 0)))
    }

    @Test
    fun optionsAreShownFromAndSavedToTheirKeys() {
        prefs.edit().putBoolean("key_sound_state", false).putBoolean("key_flash_state", true)
            .putBoolean("key_vibration_state", false).putInt("key_duration_state", 60).apply()
        val b = openPreview(home(), 0).second.binding
        assertEquals(listOf(false, true, false), listOf(b.switchSound.isChecked, b.switchFlash.isChecked, b.switchVibration.isChecked))
        // With sound switched off, the volume seek bar is disabled.
        assertFalse(b.seekBarVolume.isEnabled)
        assertEquals(listOf(R.drawable.bg_duration, R.drawable.bg_duration_active), listOf(bg(b.tv30s), bg(b.tv60s)))

        // Each duration is saved on its own click, before Apply.
        listOf(b.tv15s to 15, b.tv30s to 30, b.tv60s to 60, b.tv120s to 120).forEach { (view, seconds) ->
            view.performClick()
            assertEquals(seconds, prefs.getInt("key_duration_state", 0))
        }
        b.switchSound.performClick()
        b.switchFlash.performClick()
        b.switchVibration.performClick()
        // Switching sound back on enables the volume seek bar again.
        assertTrue(b.seekBarVolume.isEnabled)
        b.btnApply.performClick()
        // Apply saves the switch states, each flipped from its preset.
        assertEquals(listOf(true, false, true), listOf("key_sound_state", "key_flash_state", "key_vibration_state").map { prefs.getBoolean(it, false) })
    }

    @Test
    fun applyMakesThePreviewedSoundTheAlarmSoundAndBackLeavesIt() {
        val home = home()
        val (backIntent, left) = openPreview(home, 1)
        left.binding.imageBack.performClick()
        assertTrue(left.isFinishing)
        // Hands home the result of a back press, which saves no position.
        shadowOf(home).receiveResult(backIntent, shadowOf(left).resultCode, shadowOf(left).resultIntent)
        assertFalse(prefs.contains("position_ringtone"))

        val (intent, preview) = openPreview(home, 1)
        pick(preview, 3)
        preview.binding.btnApply.performClick()
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Apply finishes with RESULT_OK, and home saves position 3 and moves the stroke to row 3.
        shadowOf(home).receiveResult(intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        idle()
        assertEquals(3, prefs.getInt("position_ringtone", 0))
        assertEquals((0..11).map { if (it == 3) R.drawable.bg_radius_8_while_strocker else R.drawable.bg_radius_8_while },
            rows(home).map { bg(it.itemRoot) })

        val players = mutableListOf<ShadowMediaPlayer>()
        // The listener records every player created after this point, so single() proves playback
        // created exactly one player, set to sound 3.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ServiceRecordAudio.startSoundPlayback(Robolectric.buildService(ServiceRecordAudio::class.java).create().get())
        assertEquals(sounds[3].sourceSound, players.single().sourceResId)
    }

    @Test
    fun aTapAfterAnInterstitialOpensTheSameSound() {
        // Lifecycle and remote config are set up here so that home loads the click interstitial.
        startProcessLifecycle()
        initRemoteConfig()
        // Starting from 0 means the later check that the value is above 0 can only pass if this
        // tap's launch sets the time.
        AdManager.lastShowTime = 0
        val home = home() // loads the click interstitial
        openPreview(home, 0)
        idle(400)
        // The first tap opened a preview directly; this second tap shows the interstitial before
        // the preview.
        rows(home)[4].itemRoot.performClick() // second tap: the interstitial first
        idle(2000)
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        assertTrue(AdManager.lastShowTime > 0) // stamped by the launcher after the ad
        assertEquals(4, intent.getIntExtra("KEY_SEND_POSITION", -1))
        // The intent carries the whole list of 12 sounds along with the tapped position.
        assertEquals(12, intent.getParcelableArrayListExtra<android.os.Parcelable>("KEY_SEND_LIST_SOUND")!!.size)
    }
}
