/*
 * Relays screen on and off broadcasts to ServiceRecordAudio by starting it with the boolean extra
 * key_screen_state. The flag lives on this receiver instance, so any other action resends the last
 * known state, which is false by default.
 */
package com.galnero.phone.itg.clap.findphone.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio

class ScreenReceiver : BroadcastReceiver() {
    private var isScreenOff = false

    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            isScreenOff = true
        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
            isScreenOff = false
        }

        val serviceIntent = Intent(context, ServiceRecordAudio::class.java)
        serviceIntent.putExtra("key_screen_state", isScreenOff)
        context.startService(serviceIntent)
    }
}
