/*
 * Background task that clears the owner's first field and returns null, which deliverResult then
 * receives.
 */
package app.exec;

import app.reporting.MultiTaskHandler;

public final class ResetTask extends ExecTask {
    public ResetTask(MultiTaskHandler owner) {
        super(owner);
    }

    @Override
    public final Object doInBackground(Object[] unused) {
        owner.first = null;
        return null;
    }
}
