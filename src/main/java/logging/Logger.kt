/*
 * Writes debug and info messages to logcat under the tag Logger.
 */
package logging

import android.util.Log

/** The app's debug log. */
object Logger {
    fun d(message: String) {
        Log.d("Logger", message)
    }

    fun i(message: String) {
        Log.i("Logger", message)
    }
}
