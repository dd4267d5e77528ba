package com.facebook.internal;

import android.view.View;

import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio;
import com.galnero.phone.itg.clap.findphone.ui.component.alarm.AlarmActivity;

/**
 * A click listener of the app's screens (filed here by the build's class merging); kind 1 is the
 * alarm screen's close button: the alarm stops and the screen closes.
 */
public final class l0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ServiceRecordAudio service = ServiceRecordAudio.instance;
            if (service != null) {
                service.stopAlarm();
            }
            ((AlarmActivity) target).finish();
        }
    }
}
