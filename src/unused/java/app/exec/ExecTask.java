/*
 * Base AsyncTask that chains work through a SerialExecutor: when a task finishes on the main
 * thread, deliverResult clears the executor's active slot and asks it to start the next queued
 * task, so queued tasks run one after another.
 */
package app.exec;

import android.os.AsyncTask;

import app.reporting.MultiTaskHandler;

public abstract class ExecTask extends AsyncTask {
    public final MultiTaskHandler owner;
    public SerialExecutor serialExecutor;

    public ExecTask(MultiTaskHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPostExecute(Object result) {
        // The cast means doInBackground in subclasses must return a String or null.
        deliverResult((String) result);
    }

    public void deliverResult(String result) {
        SerialExecutor se = this.serialExecutor;
        if (se != null) {
            se.active = null;
            se.scheduleNext();
        }
    }
}
