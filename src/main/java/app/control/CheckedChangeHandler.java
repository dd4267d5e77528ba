package app.control;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.ui.base.BaseBindingFragment;

import prefs.AdCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The owner type depends on action: 0 needs a SettingFragment, any other value a Chip; a mismatch
 * throws ClassCastException.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final Object owner;

    public CheckedChangeHandler(Object owner,int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton chip, boolean checked) {
        switch (action) {

            case 0:
                BaseBindingFragment fragment = (SettingFragment) this.owner;
                Intrinsics.checkNotNull(fragment, "this$0");
                SharedPreferences prefs = fragment.getPrefs();
                // Runs on every change, including setChecked calls from code, not only user taps.
                AdCallback.save(
                        "action_light_screen",
                        checked,
                        prefs
                );
                break;
            default:
                // Forwards the change to the chip's own listener.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.owner).OooOOo0;
                // With no chip listener set, the change is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(chip, checked);
                    break;
                }
                break;
        }
    }
}
