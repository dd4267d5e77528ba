package com.galnero.phone.itg.clap.findphone

import android.app.Activity
import android.media.AudioRecord
import android.media.MediaPlayer
import android.os.Looper
import androidx.startup.InitializationProvider
import app.ads2.AdRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

/** Robolectric creates no manifest providers: run the one behind ProcessLifecycleOwner. */
fun startProcessLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java,
        "com.galnero.phone.itg.clap.findphone.androidx-startup")
}

/** Remote config as the splash leaves it: no server, so the app's defaults are the values. */
fun initRemoteConfig() {
    AdRemoteConfig.remoteConfig = FirebaseRemoteConfig.getInstance()
    AdRemoteConfig.remoteConfig.setDefaultsAsync(AdRemoteConfig.defaults)
    AdRemoteConfig.initialized = true
}

/**
 * Robolectric never tells an activity's window that it is shown, so its views stay hidden to the
 * window and animations wait: show it as the window manager does.
 */
fun <T : Activity> ActivityController<T>.shown(): T {
    get().window.decorView.viewRootImpl.dispatchAppVisibility(true)
    shadowOf(Looper.getMainLooper()).idle()
    return get()
}

/**
 * Lets MediaPlayer play any sound (Robolectric needs media info for each source) and lists the
 * players the app creates. Sounds last 10 s: Robolectric's looping doubles its pending events at
 * each loop end, so short sounds looping for minutes would never end.
 */
fun recordPlayers(): MutableList<MediaPlayer> {
    val players = mutableListOf<MediaPlayer>()
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
    ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    return players
}

/**
 * Robolectric's AudioRecord has no buffer (getBufferSizeInFrames() is 0, so the detector reads
 * nothing): this microphone keeps the size the app asked for and reads from [source], 200 ms of
 * 16 kHz sound at most per read, as a device returns what arrived since the last read.
 */
@Implements(AudioRecord::class)
class ShadowMicrophone {
    @RealObject
    lateinit var record: AudioRecord

    @Implementation
    protected fun native_get_buffer_size_in_frames(): Int =
        ReflectionHelpers.getField<Int>(record, "mNativeBufferSizeInBytes") / 2

    @Implementation
    protected fun native_read_in_short_array(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int =
        source.readInShortArray(data, offset, minOf(size, 3200), blocking)

    companion object {
        @JvmStatic
        var source = object : ShadowAudioRecord.AudioRecordSource {}

        @Resetter
        @JvmStatic
        fun reset() = feed(::quiet)

        /** Feeds the microphone [sound]: sample number (16 kHz) to a value in -1..1. */
        fun feed(sound: (Int) -> Double) {
            var t = 0
            source = object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = (sound(t++) * 32767).toInt().toShort()
                    return size
                }
            }
        }
    }
}

private val noise = java.util.Random(7).let { r -> DoubleArray(16000) { r.nextDouble() * 2 - 1 } }

/** A quiet room: faint noise. */
fun quiet(t: Int) = 0.005 * noise[t % noise.size]

/** A quiet room with one clap (a 40 ms burst of peak 0.3 dying away) at second [atSecond]. */
fun clapAt(atSecond: Double): (Int) -> Double = { t ->
    val since = t - (atSecond * 16000).toInt()
    if (since in 0 until 640) 0.3 * noise[t % noise.size] * (1 - since / 640.0) else quiet(t)
}

/** A quiet room with a steady 2 kHz whistle of amplitude 0.1 from second [from] to second [to]. */
fun whistle(from: Double, to: Double): (Int) -> Double = { t ->
    if (t >= from * 16000 && t < to * 16000) 0.1 * Math.sin(2 * Math.PI * 2000 * t / 16000) else quiet(t)
}
