/*
 * Full-screen alarm screen that shows over the lock screen, turns the display on and keeps the
 * device awake for a configured number of seconds. onBeforeCreate sets the window flags and asks
 * the keyguard to go away. initViews reads the duration from preferences and takes a timed wake
 * lock.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.alarm

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.WindowManager

import app.ui.base.BaseActivity
import timber.log.Timber
import com.galnero.phone.itg.clap.findphone.R
import app.binding.AnimationBinding
import keyguard.KeyguardCallback

class AlarmActivity : BaseActivity<AnimationBinding>() {

    private lateinit var powerManager: PowerManager

    override fun onAfterCreate() {
        binding.animationView.setOnClickListener(AlarmClickListener(this, 1))

    }

    override fun initViews() {

        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Seconds to stay awake; 15 when the preference was never saved.
        val durationSeconds = getPrefs().getInt("key_duration_state", 15)
        // Tag the next log call on every registered logger
        Timber.tag("TAG")
        Timber.d("initViews() called%s", durationSeconds)
        Log.d("Orvyn2", "turnOnScreenForSeconds: $durationSeconds")

        // The wake lock is a local that is never released here, so the timeout passed to acquire
        // ends it. ON_AFTER_RELEASE resets the user activity timer at that point, so the screen
        // stays lit a little longer.
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
            "YourWakeLockTag: $packageName"
        )
        // Seconds to milliseconds, e.g. the default 15 gives 15000.
        wakeLock?.acquire(durationSeconds * 1000L)
        Log.d("YourService", "Màn hình được bật trong $durationSeconds giây.")

    }

    override fun getLayoutId(): Int = R.layout.activity_alarm

    override fun onBeforeCreate() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            // Hides the status and navigation bars; SYSTEM_UI_FLAG_IMMERSIVE keeps them hidden
            // until the user swipes in from an edge.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
        }
        // From API 27 the activity methods and requestDismissKeyguard take over from the window
        // flags; on older releases the same flags already set above are added again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.requestDismissKeyguard(
                this,
                KeyguardCallback()
            )
        } else {
            window?.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }
    }
}
