package androidx.activity;

import app.control.SettingFragment;

/**
 * A delayed task of the settings page (filed here by the build's class merging); kind 29 turns
 * the flash preview off.
 */
public final class OooO0O0 implements Runnable {
    public final Object target;
    public final int kind;

    public OooO0O0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((SettingFragment) target).turnOffFlash();
        }
    }
}
