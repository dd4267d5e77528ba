/*
 * Dialog with the dialog_tap_to_active layout and Mydialog style that keeps one no-argument
 * callback. Nothing runs before it is shown. Afterwards the animation view gets a
 * TapToActiveClickListener built with code 5.
 */
package app.rating;


import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.R;

import app.ui.base.BaseDialog;

import app.binding.LottieBaseBinding;

import kotlin.jvm.functions.Function0;

/**
 * The tap-to-activate hint; a tap on its animation runs the callback once and the hint is not
 * shown again.
 */
public final class TapToActiveDialog extends BaseDialog {
    public final Function0 callback;

    public TapToActiveDialog(FragmentActivity context, Function0 callback) {
        super(context, R.style.Mydialog);
        this.callback = callback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tap_to_active;
    }

    @Override
    public final void onBeforeShow() {
    }

    @Override
    public final void onAfterShow() {
        // The layout must produce a LottieBaseBinding, or this cast throws.
        LottieBaseBinding binding = (LottieBaseBinding) getBinding();
        TapToActiveClickListener listener =
                new TapToActiveClickListener(this, 5);
        binding.animationView.setOnClickListener(listener);
    }
}
