/*
 * Binds listener work to a view's window attachment. Kinds 0 and 1 act only on detach: they remove
 * the holder's global layout listener and unregister this listener. The default kind adds the
 * widget's touch-exploration listener to its AccessibilityManager on attach and removes it on
 * detach.
 */
package app.task;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import app.accessibility.AccessibilityHelper;
import app.accessibility.TouchExplorationListener;
import app.widget.TouchAwareView;

/**
 * kind selects the type of params: 0 is SubmenuPopup, 1 is SelectionRefreshJob, anything
 * else is TouchAwareView.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object params;

    /**
     * params must match the type chosen by kind, or the casts in the callbacks throw
     * ClassCastException.
     */
    public AttachStateListener(Object params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    private final void onSubmenuAttached(View view) {
    }

    private final void onPopupAttached(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        Object obj = this.params;

        // Kinds 0 and 1 register nothing on attach, so their cleanup on detach is their only
        // effect.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default: {
                final TouchAwareView widget = (TouchAwareView) obj;
                if (widget.touchListener != null) {
                    AccessibilityManager manager = widget.accessibilityManager;
                    // The listener is added only when the listener and the manager both exist and
                    // the widget itself reports being attached.
                    if (manager != null && ViewCompat.isAttachedToWindow(widget)) {
                        AccessibilityHelper.addTouchListener(manager, widget.touchListener);
                    }
                }
                break;
            }
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        Object obj = this.params;

        switch (kind) {
            case 0: {
                final SubmenuPopup holder = (SubmenuPopup) obj;
                ViewTreeObserver observer = holder.treeObserver;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used. The detaching view's current observer is fetched first so that the
                    // removal goes to a live one.
                    if (!observer.isAlive()) {
                        holder.treeObserver = view.getViewTreeObserver();
                    }
                    holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                // Removing itself makes this a one-time cleanup, so a later attach/detach cycle of
                // the same view does not repeat it.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                final SelectionRefreshJob holder = (SelectionRefreshJob) obj;
                ViewTreeObserver observer = holder.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        holder.treeObserver = view.getViewTreeObserver();
                    }
                    // Same steps as kind 0, applied to a SelectionRefreshJob's observer and layout
                    // listener.
                    holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            default: {
                final TouchAwareView widget = (TouchAwareView) obj;
                TouchExplorationListener listener = widget.touchListener;
                if (listener != null) {
                    AccessibilityManager manager = widget.accessibilityManager;
                    // Unlike the attach path, removal does not check whether the widget is still
                    // attached.
                    if (manager != null) {
                        AccessibilityHelper.removeTouchListener(manager, listener);
                    }
                }
                return;
            }
        }
    }
}
