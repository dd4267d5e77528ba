package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.control.SettingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that opens a system screen for the page; kind 1 opens the overlay permission
 * screen, whose result the settings page reads under request code 6868.
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final int kind;
    public final Activity activity;
    public final SettingFragment owner;

    public ActivityCallback(int kind, Activity activity, SettingFragment owner) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            owner.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 6868);
        }
        return Unit.INSTANCE;
    }
}
