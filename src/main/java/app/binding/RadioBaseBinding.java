/*
 * Abstract binding that stores seven radio buttons, a linear layout, a seek bar, a switch and a
 * text view as final fields for subclasses and callers. It keeps no child binding and passes 0 to
 * super.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;


public abstract class RadioBaseBinding extends AppViewDataBinding {
    public final RadioButton radioButton0;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final LinearLayout layout;
    public final SeekBar seekBar;
    public final Switch toggle;
    public final TextView label;

    /**
     * Arguments map to fields strictly by position, and all seven radio buttons share one type, so
     * swapping two at a call site compiles and silently changes which field holds which view.
     */
    public RadioBaseBinding(Object bindingComponent, View view, RadioButton radioButton0,
                            RadioButton radioButton1, RadioButton radioButton2,
                            RadioButton radioButton3, RadioButton radioButton4,
                            RadioButton radioButton5, RadioButton radioButton6,
                            LinearLayout layout, SeekBar seekBar, Switch toggle, TextView label) {
        super(view, 0, bindingComponent);
        this.radioButton0 = radioButton0;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.layout = layout;
        this.seekBar = seekBar;
        this.toggle = toggle;
        this.label = label;
    }
}
