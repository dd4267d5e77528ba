// Stand-in for Play services Tasks (play-services-tasks), which Maven does not serve:
// makes completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) { return new Task<>(result); }
}
