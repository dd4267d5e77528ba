/*
 * Concrete binding that hands seven radio buttons, a linear layout, a seek bar, a switch and a
 * text view, plus component and root, to SettingBinding. VIEWS maps 31 layout view ids to indexes
 * 1 through 31, with no gaps. Because only dirtyFlags is tracked, hasPendingBindings reports
 * whether an invalidateAll has not yet been followed by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galnero.phone.itg.clap.findphone.R;

/**
 * Has no child binding, so reset, check and invalidate affect only dirtyFlags. Invalidate sets 1
 * and then calls requestRebind().
 */
public final class FlashSettingsBinding extends SettingBinding {
    /**
     * Built by its initializer before the static block below fills it, since static initializers
     * run in text order; no entry uses index 0, and a repeated id would replace the earlier index
     * because SparseIntArray.put overwrites.
     */
    public static final SparseIntArray VIEWS = new SparseIntArray();
    /**
     * Zero means nothing is pending and 1 is the only other value this class writes; each read and
     * write here happens inside synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Resets the flag without setting any view; for example, after invalidateAll the flag goes
        // from 1 to 0 here and hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so the monitor is not held while the rebind is
        // requested.
        requestRebind();
    }

    public FlashSettingsBinding(Object component, View root, RadioButton radioButton0,
                                RadioButton radioButton1, RadioButton radioButton2,
                                RadioButton radioButton3, RadioButton radioButton4,
                                RadioButton radioButton5, RadioButton radioButton6,
                                LinearLayout layout, SeekBar seekBar, Switch toggle, TextView label) {
        super(component, root, radioButton0, radioButton1, radioButton2,
                radioButton3, radioButton4, radioButton5, radioButton6,
                layout, seekBar, toggle, label);

    }

    // View ids and their indexes in the binding.
    static {
        VIEWS.put(R.id.lnLSensitivity, 1);
        VIEWS.put(R.id.seekbar_sensitive, 2);
        VIEWS.put(R.id.tr_flash, 3);
        VIEWS.put(R.id.switch_light, 4);
        VIEWS.put(R.id.ln_flash, 5);
        VIEWS.put(R.id.radio_group_setting_flash, 6);
        VIEWS.put(R.id.btnDefaultLight, 7);
        VIEWS.put(R.id.tvDefaultLight, 8);
        VIEWS.put(R.id.checkboxDefaultLight, 9);
        VIEWS.put(R.id.btnDiscoMode, 10);
        VIEWS.put(R.id.tvDiscoMode, 11);
        VIEWS.put(R.id.checkboxDiscoMode, 12);
        VIEWS.put(R.id.btnSOSMode, 13);
        VIEWS.put(R.id.tvSOSMode, 14);
        VIEWS.put(R.id.checkboxSOSMode, 15);
        VIEWS.put(R.id.ln_vibrate, 16);
        VIEWS.put(R.id.radio_group_setting_vibration, 17);
        VIEWS.put(R.id.btnDefault, 18);
        VIEWS.put(R.id.tvDefault, 19);
        VIEWS.put(R.id.checkboxDefault, 20);
        VIEWS.put(R.id.btnStrongVibration, 21);
        VIEWS.put(R.id.tvStrongVibration, 22);
        VIEWS.put(R.id.checkboxStrongVibration, 23);
        VIEWS.put(R.id.btnHeartbeat, 24);
        VIEWS.put(R.id.tvHeartbeat, 25);
        VIEWS.put(R.id.checkboxHeartbeat, 26);
        VIEWS.put(R.id.btnTicktock, 27);
        VIEWS.put(R.id.tvTicktock, 28);
        VIEWS.put(R.id.checkboxTicktock, 29);
        VIEWS.put(R.id.lnLanguage, 30);
        VIEWS.put(R.id.tvLanguage, 31);
    }
}
