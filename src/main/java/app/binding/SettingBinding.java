/*
 * Declares the abstract binding type for the settings layout. Its one constructor hands every view
 * straight to RadioBaseBinding, and it holds no state of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * fragment_setting as SettingFragment names it. It adds nothing to RadioBaseBinding; the binding
 * the mapper builds, FlashSettingsBinding, extends it.
 */
public abstract class SettingBinding extends RadioBaseBinding {

    /**
     * The views are forwarded by position, so this order must match the base constructor: radio
     * buttons 0 to 6, then the layout, seek bar, switch and label.
     */
    public SettingBinding(Object bindingComponent, View view, RadioButton radioButton0,
                          RadioButton radioButton1, RadioButton radioButton2,
                          RadioButton radioButton3, RadioButton radioButton4,
                          RadioButton radioButton5, RadioButton radioButton6,
                          LinearLayout layout, SeekBar seekBar, Switch toggle, TextView label) {
        super(bindingComponent, view, radioButton0, radioButton1, radioButton2, radioButton3,
                radioButton4, radioButton5, radioButton6, layout, seekBar, toggle, label);
    }
}
