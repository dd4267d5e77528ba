/*
 * Two-argument callback that turns feedback text and a star rating into an email. It records
 * key_show_rate in the activity's default preferences, builds a mailto URI to the fixed address
 * with the rating and text, and opens a chooser for apps handling SENDTO. If the chooser starts,
 * "rated" is stored as true in the "data" preferences; if no activity is found, a toast is shown
 * instead. It returns Unit in both cases.
 */
package app.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.flows.EmailTemplates;

import kotlin.Unit;

import ads.callback.AdCallback;

public final class SendFeedbackAction extends Lambda implements Function2 {
    public final BaseActivity activity;
    public final String body;
    public final Activity context;
    public final String email;

    /**
     * The MainActivity supplies the preferences and the FragmentActivity launches the chooser; the
     * address and body are fixed here.
     */
    public SendFeedbackAction(MainActivity mainActivity, FragmentActivity fragmentActivity) {
        super(2);
        this.activity = mainActivity;
        this.email = "feedback@app.example";
        this.body = "";
        this.context = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object textArg, Object starArg) {
        String text = (String) textArg;
        String star = (String) starArg;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(star, "star");
        SharedPreferences sharedPreferences = this.activity.getPrefs();
        // Written before the email attempt, so it stays set even when no mail app is found.
        AdCallback.putPreference("key_show_rate", Boolean.TRUE, sharedPreferences);
        StringBuilder sb = new StringBuilder("\n             mailto:");
        sb.append(this.email);
        sb.append("?subject=");
        EmailTemplates.appendBody(sb, this.body, "&body=Rate : ", star, "\n             Content: ");
        sb.append(text);
        sb.append("\n             ");
        // The whole mailto string goes through trimIndent, which drops its blank first and last
        // lines and the indentation (the line break before Content stays), before Uri.parse.
        Uri parse = Uri.parse(StringsKt.trimIndent(sb.toString()));
        // SENDTO with mailto data restricts the chooser to apps that handle email addresses.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(parse);
        try {
            Activity activity = this.context;
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Send_Email)));
            // Reached only if startActivity did not throw, so "rated" is not set when the toast
            // path runs.
            SharedPreferences.Editor edit = ((FragmentActivity) this.context).getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edit.putBoolean("rated", true);
            edit.apply();
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.context, this.context.getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
