@file:JvmName("Prefs")

package prefs

import android.content.SharedPreferences

/** Stores a Boolean, Int, Long, Float or String under key; null removes the key. */
fun SharedPreferences.put(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        null -> editor.remove(key)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}

fun savePref(key: String, value: Any?, prefs: SharedPreferences) = prefs.put(key, value)

fun put(key: String, value: Any?, prefs: SharedPreferences) = prefs.put(key, value)
