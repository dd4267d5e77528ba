package actions;

import app.binding.RadioBaseBinding;
import app.control.SettingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A callback of the settings page; kind 4 answers a refused overlay permission: the light-screen
 * switch goes back off.
 */
public final class FragmentCallback extends Lambda implements Function0 {
    public final SettingFragment owner;
    public final int kind;

    public FragmentCallback(SettingFragment owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            ((RadioBaseBinding) owner.getBinding()).toggle.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
