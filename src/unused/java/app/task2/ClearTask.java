/*
 * Background task that sets the host's activeTask to null and returns null, which deliverResult
 * then receives.
 */
package app.task2;

import app.host.TaskHost;

public final class ClearTask extends ResultTask {
    public ClearTask(TaskHost host) {
        super(host);
    }

    @Override
    public final Object doInBackground(Object[] unused) {
        this.host.activeTask = null;
        return null;
    }
}
