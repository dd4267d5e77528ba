// Library roles of the R8-merged AudioClassifyTask only (cases 0-2: AppCompat menu, window insets
// animation, WorkManager progress). Its app part (the fields, the first constructor and the default
// case, the detector loop) is src/main/java/app/task/AudioClassifyTask.java; what is left here stays
// out of the build.
package app.task;

import app.bridge.MultiRoleHelper;
import app.concurrent.ResultFuture;
import app.dao.ProgressDao;
import app.geometry.InsetBounds;
import app.invalidation.BaseDatabase;
import app.support.utils.ProgressUpdater;
import app.ui.systembars.InsetsAnimation;
import app.ui.systembars.InsetsAnimationDispatcher;
import app.workdata.InsertAdapter;
import app.workdata.ProgressEntry;
import app.workdata.WorkRecord;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

/**
 * kind picks one of four jobs in run() and fixes how the four Object fields are cast; a
 * mismatch throws ClassCastException.
 */
public final class AudioClassifyTask implements Runnable {
    /**
     * Each argument goes to the field of the same name, and kind selects the case in run(). Each
     * case casts the fields to its own types.
     */
    public AudioClassifyTask(Object subject, Object payload, Object target, Object params, int kind, boolean z) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void run() {
        Object obj = this.params;

        switch (kind) {
            case 0: {
                final WorkHolder holder = (WorkHolder) this.subject;
                // The close step runs only when a WorkHolder is present. The menu-item step below
                // runs either way.
                if (holder != null) {
                    // suppressDismiss is set on the SubmenuPopup held by the helper only around
                    // attempt.close(false), and cleared right after.
                    MultiRoleHelper helper = (MultiRoleHelper) obj;
                    ((SubmenuPopup) helper.target).suppressDismiss = true;
                    holder.attempt.close(false);
                    ((SubmenuPopup) helper.target).suppressDismiss = false;
                }
                final MenuItem item = (MenuItem) this.payload;
                // The action is performed only for an enabled item that has a submenu, passing the
                // flag 4 unchanged.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuController) this.target).performItemAction(item, null, 4);
                }
                return;
            }
            case 1: {
                InsetsAnimation animation = (InsetsAnimation) this.payload;
                View v = (View) this.subject;
                InsetBounds bounds = (InsetBounds) this.target;
                // Start is dispatched to the view before the ValueAnimator starts, and that order
                // is kept.
                InsetsAnimationDispatcher.dispatchStart(v, animation, bounds);
                ((ValueAnimator) obj).start();
                return;
            }
            case 2: {
                final ResultFuture future = (ResultFuture) this.target;
                final UUID id = (UUID) this.subject;
                // The UUID's string form is the key used both for the lookup and for the stored
                // progress row.
                final String workSpecId = id.toString();
                final androidx.work.OooOOOO_2 logger = androidx.work.OooOOOO_2.OooO0Oo();
                String tag = ProgressUpdater.TAG;
                final androidx.work.OooO0oO_2 data = (androidx.work.OooO0oO_2) this.payload;
                logger.OooO0O0(tag, "Updating progress for " + id + " (" + data + ")");
                final WorkDatabase workDatabase = ((ProgressUpdater) obj).workDatabase;
                // One outer transaction covers the lookup, the progress insert and completing the
                // future.
                workDatabase.beginTransaction();
                try {
                    WorkRecord workRecord = workDatabase.OooOOoo().findById(workSpecId);
                    // A missing record throws here, and the catch below turns that into a failed
                    // future instead of an exception out of run().
                    if (workRecord == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only in state 2. Any other state is logged and skipped,
                    // but the future still completes normally.
                    if (workRecord.state == 2) {
                        final ProgressEntry progress = new ProgressEntry(workSpecId, data);
                        final ProgressDao progressDao = workDatabase.OooOOo();
                        final BaseDatabase progressDatabase = (BaseDatabase) progressDao.database;
                        progressDatabase.checkState();
                        // The insert has its own transaction on the progress DAO's database, and
                        // the finally block ends it even if the insert throws.
                        progressDatabase.beginTransaction();
                        try {
                            ((InsertAdapter) progressDao.insertAdapter).insert(progress);
                            progressDatabase.setTransactionSuccessful();
                        }
                        finally {
                            progressDatabase.endTransaction();
                        }
                    }
                    else {
                        androidx.work.OooOOOO_2.OooO0Oo().OooO0oO(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    // The future completes before the outer transaction is marked successful.
                    future.complete(null);
                    workDatabase.setTransactionSuccessful();
                }
                catch (Throwable error) {
                    try {
                        androidx.work.OooOOOO_2.OooO0Oo().OooO0OO(ProgressUpdater.TAG, "Error updating Worker progress", error);
                        future.fail(error);
                    }
                    catch (Throwable failure) {
                        // If logging or failing the future throws as well, the transaction is
                        // still ended before that throwable propagates.
                        workDatabase.endTransaction();
                        throw failure;
                    }
                }
                workDatabase.endTransaction();
                return;
            }
            // default: the detector loop, in src/main/java/app/task/AudioClassifyTask.java
        }
    }
}
