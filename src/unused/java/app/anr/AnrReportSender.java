/*
 * Collects report files from a directory, parses each one and keeps the reports whose isValid()
 * returns true. It sorts the kept reports with ReportComparator(2). It sends at most the first
 * five, as a JSON array under "anr_reports", with an AnrReportCallback in mode 0 to handle the
 * reply. Any Throwable goes to ErrorReporter.
 */
package app.anr;

import com.bumptech.glide.OooO0Oo_2;
import com.facebook.internal.Oooo00o_2;
import com.facebook.internal.Oooo0O0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util4.CollectionUtils;

import app.ranges.IndexIterator;
import app.report.ReportData;
import app.sort.ReportComparator;

import org.json.JSONArray;

import app.crash.ErrorReporter;

public abstract class AnrReportSender {

    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        if (ErrorReporter.isIgnored(AnrReportSender.class)) {
            return;
        }
        try {
            // Sends nothing when Oooo0O0_2.OooOoOO() returns true.
            if (Oooo0O0_2.OooOoOO()) {
                return;
            }

            File reportDir = OooO0Oo_2.OoooOO0();
            File[] reportFiles;
            // A missing directory, or a null result from listFiles, becomes an empty array, so the
            // steps below run with no reports and send an empty array.
            if (reportDir == null) {
                reportFiles = new File[0];
            } else {
                reportFiles = reportDir.listFiles(new Oooo00o_2(2));
                if (reportFiles == null) {
                    reportFiles = new File[0];
                }
            }
            List<ReportData> validReports = new ArrayList<>(reportFiles.length);
            for (File file : reportFiles) {
                // Every listed file is parsed; invalid reports are dropped only in the next step.
                ReportData report = com.bumptech.glide.OooO0OO_2.o000oOoO(file);
                validReports.add(report);
            }

            List<ReportData> reports = new ArrayList<>();
            for (ReportData report : validReports) {
                if (report.isValid()) {
                    reports.add(report);
                }
            }

            // The sort order decides which five reports are sent when more are valid.
            final List<ReportData> validReports2 = CollectionUtils.sortedWith(new ReportComparator(2), reports);

            // 최대 5개까지만 전송
            JSONArray array = new JSONArray();
            // For example, with eight valid reports, min(8, 5) is 5, so the first five in sorted
            // order are put into the array, and subList(0, 5) goes to the callback.
            Iterator iterator = android.support.v4.media.session.OooO00o_2.Oooooo(0, Math.min(validReports2.size(), 5)).iterator();
            while (iterator.hasNext()) {
                array.put(validReports2.get(((IndexIterator) iterator).nextIndex()));
            }
            // The callback gets only the reports sent, so the files of those past the fifth stay
            // for a later call.
            OooO0Oo_2.o0OoOo0("anr_reports", array, new AnrReportCallback(validReports2.subList(0, array.length()), 0));
        } catch (Throwable th) {
            ErrorReporter.report(AnrReportSender.class, th);
        }
    }
}
