/*
 * Forwards a click only when more than 300 ms of elapsed realtime have passed since the previous
 * click. lastClickTime updates on every click, even dropped ones, so clicks at 1000, 1200 and 1600
 * ms forward the first and third only.
 */
package tracking;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 delegate;
    public long clickTime;
    public long lastClickTime;

    public DebouncedClickListener(Function1 function1) {
        this.delegate = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime > 300) {
            delegate.invoke(view);
        }
        lastClickTime = clickTime;
    }
}
