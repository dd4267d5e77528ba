/*
 * Bundles a scheduler, a work-time listener and a pending-work map for delayed work; the class
 * declares only a constructor.
 */
package work.tracker;

import androidx.work.Logger;

import java.util.HashMap;

import worktime.WorkTimeListener;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler workTimeListener;
    public final WorkTimeListener workListener;
    /**
     * Raw HashMap that starts empty, with no key or value types declared.
     */
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler workTimeListener, WorkTimeListener workListener) {

        this.workTimeListener = workTimeListener;
        this.workListener = workListener;
        this.pendingWork = new HashMap();
    }
}
