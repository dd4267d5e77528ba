/*
 * One-argument callback that ignores its argument and stores "rated" as true in the context's
 * "data" preferences. finishOnDismiss is set false in the only constructor, so the finishing
 * branch does not run for instances built here.
 */
package app.ui.base;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;

import app.functions.Function1;

import app.runtime.LambdaBase;

import app.results.UnitValue;

public final class RateDismissAction extends LambdaBase implements Function1 {
    public final BaseActivity activity;
    public final Activity context;
    public final boolean finishOnDismiss;

    public RateDismissAction(MainActivity mainActivity, FragmentActivity fragmentActivity) {
        super(1);
        this.activity = mainActivity;
        this.context = fragmentActivity;
        this.finishOnDismiss = false;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        Void r2 = (Void) obj;
        BaseActivity baseActivity = this.activity;
        // Only a null check; getClass throws NullPointerException if the activity is null.
        baseActivity.getClass();
        // Mode 0 is MODE_PRIVATE, the same file and mode that SendFeedbackAction writes.
        SharedPreferences.Editor edit = ((FragmentActivity) this.context).getSharedPreferences("data", 0).edit();
        edit.putBoolean("rated", true);
        edit.apply();
        if (this.finishOnDismiss) {
            this.context.finishAffinity();
            this.context.finish();
        }
        return UnitValue.INSTANCE;
    }
}
