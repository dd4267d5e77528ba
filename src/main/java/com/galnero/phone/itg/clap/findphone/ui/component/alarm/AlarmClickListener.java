package com.galnero.phone.itg.clap.findphone.ui.component.alarm;

import android.view.View;

import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio;

/**
 * A click listener of the app's screens; kind 1 is the
 * alarm screen's close button: the alarm stops and the screen closes.
 */
public final class AlarmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AlarmClickListener(Object target, int kind) {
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
