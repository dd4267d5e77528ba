/*
 * Closes the PlaySoundActivity it was given once the ad it listens to is dismissed.
 */
package com.ralrito.template.ui.component.play_sound

import admob.AdEventCallback

class FinishCallbackB(private val activity: PlaySoundActivity) : AdEventCallback() {
    override fun onAdDismissed() {
        activity.finish()
    }
}
