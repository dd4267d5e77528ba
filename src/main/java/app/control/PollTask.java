/*
 * Runs one polling step on a SettingFragment and then reposts itself, so one instance keeps
 * rerunning on its own. Mode 0 posts through the fragment's uiHandler using firstDelays, and any
 * other mode posts through mainHandler using secondDelays. Each pass takes element 0 of the delay
 * array while the fragment is active and element 1 otherwise, then reverses that shared array, so
 * successive delays alternate.
 */
package app.control;

import kotlin.collections.ArraysKt;

public final class PollTask implements Runnable {
    /**
     * Chooses the handler and delay pair; only 0 is special, and every other value takes the
     * default branch.
     */
    public final int mode;
    public final SettingFragment owner;

    public PollTask(SettingFragment settingFragment, int mode) {
        this.mode = mode;
        this.owner = settingFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.owner.active) {
                    this.owner.onActiveStep();
                } else {
                    this.owner.onInactiveStep();
                }
                // active is read again after the step, so a step that changes it gets the delay
                // for the new state.
                if (this.owner.active) {
                    this.owner.uiHandler.postDelayed(this, this.owner.firstDelays[0].intValue());
                } else {
                    this.owner.uiHandler.postDelayed(this, this.owner.firstDelays[1].intValue());
                }
                // Reversal happens after posting, so it affects the next run: with {300, 700} and
                // active staying true, this run waits 300 ms and the next one waits 700 ms.
                ArraysKt.reverse(this.owner.firstDelays);
                return;
            default:
                if (this.owner.active) {
                    this.owner.onActiveStep();
                } else {
                    this.owner.onInactiveStep();
                }
                if (this.owner.active) {
                    this.owner.mainHandler.postDelayed(this, this.owner.secondDelays[0].intValue());
                } else {
                    this.owner.mainHandler.postDelayed(this, this.owner.secondDelays[1].intValue());
                }
                ArraysKt.reverse(this.owner.secondDelays);
                return;
        }
    }
}
