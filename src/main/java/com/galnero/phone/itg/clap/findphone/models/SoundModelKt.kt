@file:JvmName("SoundModelKt")

package com.galnero.phone.itg.clap.findphone.models

/**
 * Values for SoundModel.typeDisplay; TYPE_ITEM is its default.
 */
const val TYPE_ITEM = 0
const val TYPE_ADS = 1
