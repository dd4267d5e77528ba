/*
 * Dismiss listener that passes the dismissed dialog and target to one of two static calls. Kind 0
 * casts target to Runnable, and any other kind casts it to x.
 */
package com.applovin.impl;

import android.content.DialogInterface;

public final class OooooO0_2 implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public OooooO0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

        switch (kind) {
            case 0:
                ob.OooO0OO((Runnable) target, dialog);
                return;

            default:
                x.OooO00o((x) target, dialog);
                return;
        }
    }

}
