/*
 * Defines the two display-type constants for SoundModel.typeDisplay and builds the fixed
 * alarm-sound list. Each entry is assembled from drawable, string, raw audio and raw animation
 * resource IDs, and every call builds a fresh list.
 */
@file:JvmName("SoundModelKt")

package com.galnero.phone.itg.clap.findphone.models

import com.galnero.phone.itg.clap.findphone.R

/**
 * Every SoundModel built in soundList gets TYPE_ITEM, because the sixth constructor argument is
 * never passed.
 */
const val TYPE_ITEM = 0
const val TYPE_ADS = 1

/**
 * The twelve alarm sounds in the order the clapping page lists them; position_ringtone indexes
 * this list.
 */
fun soundList(): ArrayList<SoundModel> {
        // Each call allocates a new ArrayList, so one caller changing its list does not affect
        // what another caller receives.
        val tempSounds = arrayListOf<SoundModel>()

        // Arguments follow constructor order: on image, name, audio, off image, animation. The off
        // image is the literal 1 rather than a resource for every entry.
        tempSounds.add(SoundModel(R.drawable.img_police, R.string.text_police, R.raw.sound_police, 1, R.raw.anim_police))
        tempSounds.add(SoundModel(R.drawable.img_doorbell, R.string.doorbell, R.raw.sound_doorbell, 1, R.raw.anim_doorbell))
        tempSounds.add(SoundModel(R.drawable.img_hello, R.string.hello, R.raw.sound_hello, 1, R.raw.anim_hello))
        tempSounds.add(SoundModel(R.drawable.img_harp, R.string.harp, R.raw.sound_harp, 1, R.raw.anim_harp))
        tempSounds.add(SoundModel(R.drawable.img_laughing, R.string.laughing, R.raw.sound_laughing, 1, R.raw.anim_laughing))
        tempSounds.add(SoundModel(R.drawable.img_alarm_clock, R.string.alarm_clock, R.raw.sound_alarm_clock, 1, R.raw.anim_alarm_clock))
        tempSounds.add(SoundModel(R.drawable.img_rooster, R.string.rooster, R.raw.sound_rooster, 1, R.raw.anim_rooster))
        tempSounds.add(SoundModel(R.drawable.img_piano, R.string.piano, R.raw.sound_piano, 1, R.raw.anim_piano))
        tempSounds.add(SoundModel(R.drawable.img_sneeze, R.string.sneeze, R.raw.sound_sneeze, 1, R.raw.anim_sneeze))
        tempSounds.add(SoundModel(R.drawable.img_train, R.string.train, R.raw.sound_train, 1, R.raw.anim_train))
        tempSounds.add(SoundModel(R.drawable.img_wind_chimes, R.string.wind_chimes, R.raw.sound_wind_chimes, 1, R.raw.anim_wind_chime))
        tempSounds.add(SoundModel(R.drawable.img_whistle, R.string.whistle, R.raw.sound_whistle, 1, R.raw.anim_whistle))

        return tempSounds
}
