/*
 * Immutable holder of a MenuController, a PopupListWindow and an int. Case 0 of this package's
 * Runnable reads only attempt, calling close(false) on it.
 */
package app.task;

import app.popup.PopupListWindow;

public final class WorkHolder {
    public final MenuController attempt;
    public final PopupListWindow processor;
    public final int workSpec;

    public WorkHolder(PopupListWindow processor, MenuController attempt, int i) {
        this.workSpec = i;
        this.processor = processor;
        this.attempt = attempt;
    }
}
