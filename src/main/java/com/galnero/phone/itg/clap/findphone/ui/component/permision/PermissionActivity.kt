/*
 * Holds the user here until the microphone permission is granted, plus the notification permission
 * on Android 13 and later, and then sends them to MainActivity. initViews moves straight on if the
 * microphone is already granted, shows PermissionDialog when the system says a rationale is due,
 * and loads a banner behind a remote-config flag. checkPermission either moves on or asks again,
 * through a rationale dialog or the system prompt with code 6868. Every result is forwarded to
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. Each way to home uses
 * NEW_TASK with CLEAR_TASK, so this screen leaves the back stack, and tags the launch with the
 * same tracking extra.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.permision

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import pub.devrel.easypermissions.EasyPermissions
import com.galnero.phone.itg.clap.findphone.R
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import ads.AdHandler
import app.ads2.AdManager
import app.ads2.AdRemoteConfig
import app.binding.FrameGroupBinding
import app.rating.PermissionDialog
import functions.NoOpCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.confirm.ConfirmOptions
import app.dialog2.ConfirmDialogListener
import app.ui.base.BaseActivity

class PermissionActivity : BaseActivity<FrameGroupBinding>(), EasyPermissions.PermissionCallbacks {

    override fun getLayoutId(): Int {
        return R.layout.activity_permission
    }

    override fun initViews() {
        // Only two cases act: already granted goes home, and a due rationale shows the dialog. On
        // a first visit, or after "don't ask again", nothing happens until checkPermission runs.
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                val intent = Intent(this, MainActivity::class.java);
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(
                    "key_tracking_screen_from",
                    "PermissionActivity"
                )
                startActivity(intent)
            }

            // The system returns true here only after an earlier denial that did not choose "don't
            // ask again".
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> {
                PermissionDialog(this, NoOpCallback.INSTANCE) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices ask for the microphone alone. The result for code 1001 comes back
                    // through onRequestPermissionsResult like the others.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(
                            listOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.POST_NOTIFICATIONS
                            ).toTypedArray(),
                            1001
                        )
                    }else{
                        requestPermissions(
                            listOf(
                                Manifest.permission.RECORD_AUDIO,
                                ).toTypedArray(),
                            1001
                        )
                    }
                }.show()
            }
        }
        // The last argument is worked out before the call: it is false when remote config has not
        // been initialised or when reading the flag throws, so the banner flag falls back to off.
        AdManager.loadBanner(this@PermissionActivity, "", binding.third, try {
            if (AdRemoteConfig.initialized) {
                val remoteConfig: RemoteConfig = AdRemoteConfig.remoteConfig
                 remoteConfig.getBoolean("on_banner_permission")
            } else {
               false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        })
    }

    override fun onAfterCreate() {
        // The permission native preloaded by the splash goes into its frame.
        AdManager.nativePermissionAd?.let {
            // Nothing is placed if that ad is still null when this runs.
            AdHandler.getInstance().populateNativeAd(this, it, binding.first, binding.shimmer.shimmerLayout)
        }
    }

    /**
     * The View parameter gives this the shape of a layout click handler. The same version check as
     * initViews picks the permission set, and holding all of it goes straight home.
     */
    fun checkPermission(view: View) {
        if (EasyPermissions.hasPermissions(
                this, *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS
                ) else arrayOf<String>(Manifest.permission.RECORD_AUDIO))
            )
        ) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(
                "key_tracking_screen_from",
                "PermissionActivity"
            )
            startActivity(intent)
        } else {
            val rationale = getString(R.string.txt_request_record_permission)
            val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS
            ) else arrayOf<String>(Manifest.permission.RECORD_AUDIO)

            getString(R.string.rationale_ask)
            val okClick: String = getString(android.R.string.ok)
            val cancelClick: String = getString(android.R.string.cancel)
            val overlaysDialogOptions = ConfirmOptions().apply {
                theme = 0
                requestCode = 6868
                permissions = perms
                title = rationale
                positiveButtonText = okClick
                negativeButtonText = cancelClick
            }
            // The first permission the system wants explained opens the custom dialog built with
            // request code 6868, and the loop stops. If none needs explaining, the system prompt
            // is shown directly. For example, after one microphone denial on Android 13 the dialog
            // appears, while on a first ask both checks are false and the system prompt opens.
            if (!EasyPermissions.hasPermissions(this, *perms)) {
                var showCustomDialog = false
                for (permission in perms) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission
                        )
                    ) {
                        ConfirmDialogListener(this, overlaysDialogOptions).showDialog()
                        showCustomDialog = true
                        break
                    }
                }
                if (!showCustomDialog) {
                    ActivityCompat.requestPermissions(this, perms, 6868)
                }
            } else {
                val grantResults = IntArray(perms.size) { 0 } // 0 = granted
                // This hands EasyPermissions a result with every permission granted under code
                // 6868, so it goes on to onPermissionsGranted as if the user had agreed.
                EasyPermissions.onRequestPermissionsResult(
                    6868,
                    perms,
                    grantResults,
                    this
                )
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, neither code 1001 nor code 6868 would reach
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /** Once the microphone is granted the flow goes on to home. */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // perms lists only what was granted. If notifications are granted but the microphone is
        // denied, perms is [POST_NOTIFICATIONS] and the user stays here.
        if (Manifest.permission.RECORD_AUDIO in perms) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("key_tracking_screen_from", "PermissionActivity")
            startActivity(intent)
        }
    }

    /**
     * After a denial the user stays on this screen, where checkPermission can ask again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
