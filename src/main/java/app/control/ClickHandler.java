/*
 * One listener class serves many buttons on a SettingFragment, and the action fixed at
 * construction picks the branch. The vibration branches (0, 6, 7 and default) store a mode, play a
 * pattern and check one of four radio buttons. The flash branches (2, 3, 4) store a flash mode,
 * check one of three radio buttons and then either post a PollTask or light the flash for a while.
 * Action 1 opens the language screen and action 5 asks for the overlay permission. Every branch
 * calls checkNotNull on owner before doing anything else.
 */
package app.control;

import actions.FragmentCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.ui.component.language.LanguageActivity;

import callbacks.ActivityCallback;

import app.rating.PermissionDialog;

import ads.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the settings screen; the action selects which button was pressed.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SettingFragment owner;
    public final int action;

    public ClickHandler(SettingFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Throws before any preference is written if owner is null.
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_vibration_mode",
                        "ONE",
                        this.owner.getPrefs()
                );
                this.owner.vibrate(this.owner.singlePulsePattern);
                // The vibration radio buttons are set by hand so only one stays checked:
                // radioButton0 is mode ONE, radioButton5 TWO, radioButton3 THREE and radioButton6
                // FOUR.
                this.owner.getBinding().radioButton5.setChecked(false);
                this.owner.getBinding().radioButton3.setChecked(false);
                this.owner.getBinding().radioButton0.setChecked(true);
                this.owner.getBinding().radioButton6.setChecked(false);
                break;
            case 1:
                Intrinsics.checkNotNull(this.owner, "owner");
                this.owner.startActivity(new Intent(this.owner.getActivity(), LanguageActivity.class));
                Activity activity = this.owner.getActivity();
                if (activity != null) {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so Back does not return here from the language screen;
                    // nothing is closed if the fragment is detached.
                    activity.finishAffinity();
                }
                break;
            case 2:
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_flash_mode",
                    "THREE",
                    this.owner.getPrefs()
                );
                // The flash radio buttons map as radioButton1 to ONE, radioButton2 to TWO and
                // radioButton4 to THREE.
                this.owner.getBinding().radioButton1.setChecked(false);
                this.owner.getBinding().radioButton2.setChecked(false);
                this.owner.getBinding().radioButton4.setChecked(true);
                // stopSos runs before the field is replaced, so it still sees the previously
                // stored runnable.
                this.owner.stopSos();
                // Mode THREE uses PollTask code 1, stored in sosRunnable and posted on
                // mainHandler; mode TWO below uses code 0, flashRunnable and uiHandler.
                this.owner.sosRunnable = new PollTask(this.owner, 1);
                this.owner.mainHandler.post(this.owner.sosRunnable);

                break;
            case 3:
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_flash_mode",
                    "TWO",
                    this.owner.getPrefs()
                );
                this.owner.getBinding().radioButton1.setChecked(false);
                this.owner.getBinding().radioButton2.setChecked(true);
                this.owner.getBinding().radioButton4.setChecked(false);
                this.owner.stopSos();
                this.owner.flashRunnable = new PollTask(this.owner, 0);
                this.owner.uiHandler.post(this.owner.flashRunnable);

                break;
            case 4:
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_flash_mode",
                    "ONE",
                    this.owner.getPrefs()
                );
                this.owner.getBinding().radioButton1.setChecked(true);
                this.owner.getBinding().radioButton2.setChecked(false);
                this.owner.getBinding().radioButton4.setChecked(false);
                // Without a flash only the preference and radio buttons change.
                if (this.owner.hasFlash()) {
                    this.owner.stopSos();
                    this.owner.turnOnFlash();
                    Handler handler = this.owner.handler;
                    // handler is a late-initialised property: if it was never set this throws, and
                    // the following throw null is never reached.
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                        throw null;
                    }
                    // FlashOffTask with code 29 runs 5000 ms after turnOnFlash, so five seconds
                    // later.
                    handler.postDelayed(new FlashOffTask(owner, 29), 5000L);
                }
                break;
            case 5:
                Intrinsics.checkNotNull(this.owner, "owner");
                FragmentActivity act = this.owner.getActivity();
                // The dialog appears only while overlay permission is missing; if it is already
                // granted or the fragment has no activity, the click does nothing.
                if (act != null && !Settings.canDrawOverlays(act)) {
                    // By the constructor's order, FragmentCallback(owner, 4) is the confirm action
                    // and ActivityCallback(1, act, owner) the cancel action.
                    PermissionDialog permissionDialog =
                            new PermissionDialog(
                                    act,
                                    new FragmentCallback(owner, 4),
                                    new ActivityCallback(1, act, owner)
                            );
                    permissionDialog.show();
                }
                break;

            case 6:
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_vibration_mode",
                        "TWO",
                        this.owner.getPrefs()
                );
                this.owner.vibrate(this.owner.zigzagPattern);
                this.owner.getBinding().radioButton5.setChecked(true);
                this.owner.getBinding().radioButton3.setChecked(false);
                this.owner.getBinding().radioButton0.setChecked(false);
                this.owner.getBinding().radioButton6.setChecked(false);
                break;

            case 7:
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_vibration_mode",
                        "FOUR",
                        this.owner.getPrefs()
                );
                this.owner.vibrate(this.owner.threeBeatPattern);
                this.owner.getBinding().radioButton5.setChecked(false);
                this.owner.getBinding().radioButton3.setChecked(false);
                this.owner.getBinding().radioButton0.setChecked(false);
                this.owner.getBinding().radioButton6.setChecked(true);
                break;
            default:
                // Any action number outside 0 to 7 lands here and selects mode THREE.
                Intrinsics.checkNotNull(this.owner, "owner");
                AdCallback.save(
                        "key_vibration_mode",
                        "THREE",
                        this.owner.getPrefs()
                );
                this.owner.vibrate(this.owner.fourBeatPattern);
                this.owner.getBinding().radioButton5.setChecked(false);
                this.owner.getBinding().radioButton3.setChecked(true);
                this.owner.getBinding().radioButton0.setChecked(false);
                this.owner.getBinding().radioButton6.setChecked(false);
                break;
        }
    }
}
