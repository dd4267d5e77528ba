/*
 * Holds three untyped slots whose meaning depends on which constructor filled them. scheduleNext
 * needs tasks to be an ArrayDeque of ExecTask and executor a ThreadPoolExecutor, as the first
 * constructor supplies them; with other contents its casts throw ClassCastException. Each ExecTask
 * calls scheduleNext again from deliverResult, so exactly one queued task runs at a time.
 */
package app.exec;

import android.os.AsyncTask;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import o0O00OOO.OooO_2;

import o0O00Ooo.OooO0o_2;

import o0O0O0o0.OooO0oo_2;

import app.holder.ActiveHolder;
import app.holder.ExecutorHolder;

import app.queue.TaskQueue;

public final class SerialExecutor {
    public Object executor;
    public Object tasks;
    public Object active;

    public SerialExecutor(Object poolExecutor, Object queue, Object activeRef) {
        this.executor = poolExecutor;
        this.tasks = queue;
        this.active = activeRef;
    }

    /**
     * On an empty queue poll returns null, active becomes null and nothing starts, so the chain
     * stops until something calls scheduleNext again.
     */
    public void scheduleNext() {
        AsyncTask next = (ExecTask) ((ArrayDeque) this.tasks).poll();
        this.active = next;
        if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) this.executor);
        }
    }

    public SerialExecutor(OooO0o_2 argumentRange, Method[] methods, Method method) {
        OooO_2.OooO0o0(argumentRange, "argumentRange");
        this.executor = argumentRange;
        this.tasks = methods;
        this.active = method;
    }

    public SerialExecutor(OooO0oo_2 classifierDescriptor, List arguments, SerialExecutor parent) {
        OooO_2.OooO0o0(classifierDescriptor, "classifierDescriptor");
        OooO_2.OooO0o0(arguments, "arguments");
        this.executor = classifierDescriptor;
        this.tasks = arguments;
        this.active = parent;
    }

    /**
     * The order differs from the other constructors: activeHolder goes into active and
     * executorHolder into executor.
     */
    public SerialExecutor(ActiveHolder activeHolder, TaskQueue taskQueue, ExecutorHolder executorHolder) {
        this.active = activeHolder;
        this.tasks = taskQueue;
        this.executor = executorHolder;
    }

    /**
     * Leaves every slot null; calling scheduleNext on this instance throws NullPointerException at
     * poll.
     */
    public SerialExecutor() {}
}
