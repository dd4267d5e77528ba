/*
 * Scans the processes that ActivityManager reports in an error state for an ANR under this app's
 * own UID. For each ANR it finds, it takes the main thread's current stack as a JSON array of
 * frame strings. It passes that stack, with the error's short message, to a report builder.
 * Reporting is skipped when the stack matches the previously recorded one or when a further
 * main-thread check fails. lastStackTrace carries that comparison from one call to the next. Any
 * Throwable thrown during the scan goes to ErrorReporter.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;

import com.applovin.impl.sdk.OooOO0;
import com.bumptech.glide.OooO0Oo_2;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.crash.ErrorReporter;

import app.checks.Preconditions;

import org.json.JSONArray;

public abstract class AnrDetector {

    /** 앱 자신의 UID */
    public static final int uid = Process.myUid();

    public static final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();

    /** 직전에 보고한 스택트레이스 (중복 방지) */
    public static String lastStackTrace = "";

    public static final OooOO0 stackCache = new OooOO0(20);

    public static final void reportAnr(ActivityManager activityManager) {
        if (ErrorReporter.isIgnored(AnrDetector.class)) {
            return;
        }
        try {
            List<ActivityManager.ProcessErrorStateInfo> errors =
                    activityManager.getProcessesInErrorState();
            // A null list means no process is in an error state, so there is nothing to report.
            if (errors == null) return;

            for (ActivityManager.ProcessErrorStateInfo error : errors) {
                // Only not-responding entries count; crash entries are skipped.
                if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue;
                }

                if (error.uid != uid) {
                    continue; // 다른 앱의 ANR → 무시
                }

                // The stack is read at the time of this call, so it shows where the main thread is
                // now.
                Thread mainThread = Looper.getMainLooper().getThread();
                StackTraceElement[] stackTrace = mainThread.getStackTrace();
                JSONArray stackTraceArray = new JSONArray();
                for (StackTraceElement element : stackTrace) {
                    stackTraceArray.put(element.toString());
                }

                // 중복 보고 방지 — 직전과 같은 스택트레이스는 스킵
                String stackJson = stackTraceArray.toString();
                if (Preconditions.isEqual(stackJson, lastStackTrace)) {
                    continue;
                }

                // A further check on the main thread must pass before a report is built.
                if (!OooO0Oo_2.OoooOoO(mainThread)) {
                    continue;
                }

                // The stack is recorded only after every check passes, so a skipped stack does not
                // block a later report.
                lastStackTrace = stackJson;
                com.bumptech.glide.OooO0OO_2.Oooo0O0(error.shortMsg, stackJson)
                        .OooO0O0();
            }
        } catch (Throwable t) {
            ErrorReporter.report(AnrDetector.class, t);
        }
    }
}
