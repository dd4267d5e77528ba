/*
 * Handles the reply to a batch of ANR reports. The reply is acted on only when response.OooO0OO is
 * null and the JSON in OooO0Oo holds "success" set to true. In that case, each report's file is
 * passed to OooO0Oo_2.OoooO00. Mode 0 first checks ErrorReporter's ignore list and sends any
 * Throwable to ErrorReporter. Every other mode runs the same steps without either check.
 */
package app.anr;

import com.bumptech.glide.OooO0Oo_2;
import com.facebook.OooOo_2;
import com.facebook.Oooo000_2;

import java.util.List;

import app.checks.Preconditions;
import app.report.ReportData;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash.ErrorReporter;

public final class AnrReportCallback implements OooOo_2 {
    /**
     * 0 is the mode that AnrReportSender passes; it enables the ignore check and the catch-all.
     */
    public final int mode;
    /**
     * Keeps the caller's list as given. AnrReportSender passes only the reports it sent, at most
     * five.
     */
    public final List<ReportData> validReports;

    public AnrReportCallback(List<ReportData> validReports, int mode) {
        this.mode = mode;
        this.validReports = validReports;
    }

    @Override
    public final void OooO00o(Oooo000_2 response) {
        switch (mode) {
            case 0:
                {
                    if (!ErrorReporter.isIgnored(AnrReportSender.class)) {
                        try {
                            Preconditions.checkParameter(validReports, "$validReports");
                            try {
                                // Nothing happens unless OooO0OO is null.
                                if (response.OooO0OO == null) {
                                    JSONObject jSONObject = response.OooO0Oo;
                                    // A null JSON object becomes null, which does not equal TRUE.
                                    // A missing "success" key makes getBoolean throw
                                    // JSONException, which is swallowed, so no file is touched.
                                    if (Preconditions.isEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                                        for (ReportData report : validReports) {
                                            OooO0Oo_2.OoooO00(report.file);
                                        }
                                    }
                                }
                            } catch (JSONException unused) {
                            }
                        } catch (Throwable th) {
                            // Any other Throwable, including one from the per-file call partway
                            // through the list, is reported here and ends the handling.
                            ErrorReporter.report(AnrReportSender.class, th);
                        }
                    }
                    return;
                }
            default:
                {
                    // Without the guards, any Throwable other than JSONException propagates to the
                    // caller.
                    Preconditions.checkParameter(validReports, "$validReports");
                    try {
                        if (response.OooO0OO == null) {
                            JSONObject jSONObject = response.OooO0Oo;
                            if (Preconditions.isEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
                                for (ReportData report : validReports) {
                                    OooO0Oo_2.OoooO00(report.file);
                                }
                            }
                        }
                    } catch (JSONException unused) {
                    }
                    return;
                }
        }
    }
}
