package app.control;

/**
 * A delayed task of the settings page; kind 29 turns
 * the flash preview off.
 */
public final class FlashOffTask implements Runnable {
    public final Object target;
    public final int kind;

    public FlashOffTask(Object target, int kind) {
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
