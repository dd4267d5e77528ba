// Stand-in for Play services Tasks (play-services-tasks), which Maven does not serve:
// told when a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
