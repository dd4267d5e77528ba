// Stand-in for Play services Tasks (play-services-tasks), which Maven does not serve:
// a task that is already complete and successful (made by Tasks.forResult); a complete
// listener is called at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    Task(TResult result) { this.result = result; }

    public boolean isComplete() { return true; }
    public boolean isSuccessful() { return true; }
    public TResult getResult() { return result; }
    public Exception getException() { return null; }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
