/*
 * Base AsyncTask whose main-thread completion passes the result to deliverResult, which, when a
 * dialog callback is set, clears its dialog field and dismisses it.
 */
package app.task2;

import app.dialog.AppDialog;

import android.os.AsyncTask;

import app.host.TaskHost;

public abstract class ResultTask extends AsyncTask {
    public final TaskHost host;
    public AppDialog callback;

    public ResultTask(TaskHost host) {
        this.host = host;
    }

    @Override
    public void onPostExecute(Object result) {
        // The cast means doInBackground in subclasses must return a String or null.
        deliverResult((String) result);
    }

    public void deliverResult(String result) {
        AppDialog cb = this.callback;
        if (cb != null) {
            cb.dialog = null;
            cb.dismiss();
        }
    }
}
