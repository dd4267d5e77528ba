/*
 * Shows an in-app review dialog, or settles a pending review outcome, depending on which
 * constructor built the instance. The first constructor stores a MultiTaskHandler, a
 * FragmentActivity and a MainActivity. The second stores a ReviewRequest, a TaskCompletionSource,
 * a flag and a fallback outcome. The untyped fields are cast again in each callback, so onComplete
 * only works after the first constructor and onError only after the second.
 */
package app.review

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.model.ErrorListener
import app.reporting.MultiTaskHandler
import app.review.outcome.ExecutorHolder
import app.review.outcome.ReviewOutcome
import app.review.result.ReviewInfo
import app.review.result.ReviewResult
import app.review.result.ReviewResultReceiver
import app.ui.base.RateDismissAction
import com.facebook.login.OooOo0O_2
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.vungle.ads.internal.network.OooOO0O_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class PlayReviewListener : OnCompleteListener<ReviewResult?>, ErrorListener {
    /**
     * Holds the MultiTaskHandler in the first mode and the ReviewRequest in the second, matching
     * the casts in onComplete and onError.
     */
    private var manager: Any? = null

    /**
     * Holds either a FragmentActivity or a TaskCompletionSource, so the meaning of this field
     * depends on the constructor used.
     */
    private var activity: Any? = null
    private var flag = false
    private var host: Any? = null

    constructor(manager: MultiTaskHandler?, activity: FragmentActivity, host: MainActivity?) {
        this.manager = manager
        this.activity = activity
        this.host = host
    }

    constructor(manager: ReviewRequest?, source: TaskCompletionSource<ReviewOutcome?>, flag: Boolean, host: ReviewOutcome?) {
        this.manager = manager
        this.activity = source
        this.flag = flag
        this.host = host
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Exception?) {
        // A non-null exception fails the source and skips any waiting; trySetException returns
        // false instead of throwing if the source is already settled.
        if (e != null) {
            (activity as TaskCompletionSource<ReviewOutcome?>).trySetException(e)
            return
        }

        // When flag is set, a thread runs OooOO0O_2 with the request and latch, and the result is
        // set only after the latch opens or about two seconds pass.
        if (flag) {
            val latch = CountDownLatch(1)
            Thread(OooOO0O_2(16, manager as ReviewRequest, latch)).start()
            val executor: ExecutorService = ExecutorHolder.executor

            // Waits for the whole timeout even if the thread is interrupted, and re-raises the
            // interrupt afterwards so callers can still see it.
            fun awaitUninterruptibly(latch: CountDownLatch, timeout: Long, unit: TimeUnit) {
                var remainingNanos = unit.toNanos(timeout)
                val end = System.nanoTime() + remainingNanos
                var interrupted = false

                try {
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                            break
                        } catch (e: InterruptedException) {
                            interrupted = true
                        }
                        // Recalculate remaining time for the next iteration
                        remainingNanos = end - System.nanoTime()
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            awaitUninterruptibly(latch, 2, TimeUnit.SECONDS)
        }

        (activity as TaskCompletionSource<ReviewOutcome?>).trySetResult(host as ReviewOutcome?)
    }

    override fun onComplete(task: Task<ReviewResult?>) {
        val activity1 = activity as Activity?
        if (task.isSuccessful) {
            // A null result throws here.
            val reviewInfo = (task.result as ReviewInfo?)!!
            val launchInAppReviewFlowTask: Task<Void?>
            // A skipped review completes at once with null, so the success listener below still
            // runs.
            if (reviewInfo.skipped) {
                launchInAppReviewFlowTask = Tasks.forResult<Void?>(null)
            } else {
                // The wrapper activity shows the confirmation intent using the caller's system UI
                // flags, and it reports back through the receiver.
                val intent = Intent(activity1, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent)
                intent.putExtra("window_flags", activity1!!.window.decorView.windowSystemUiVisibility)
                val taskCompletionSource = TaskCompletionSource<Void?>()
                intent.putExtra(
                    "result_receiver",
                    ReviewResultReceiver((manager as MultiTaskHandler).second as Handler, taskCompletionSource)
                )
                activity1.startActivity(intent)
                // This task completes only when the receiver delivers a result.
                launchInAppReviewFlowTask = taskCompletionSource.task
            }
            // After the flow succeeds, the action built from host and activity runs through
            // OooOo0O_2.
            launchInAppReviewFlowTask.addOnSuccessListener(
                OooOo0O_2(
                    RateDismissAction(
                        host as MainActivity?, activity as FragmentActivity?
                    )
                )
            )
        } else if (flag) {
            activity1!!.finishAffinity()
            activity1.finish()
        }
    }
}
