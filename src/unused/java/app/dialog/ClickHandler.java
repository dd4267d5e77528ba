/*
 * One click listener serves several unrelated targets, chosen by the kind number given at
 * construction, and casts its stored target to the matching type on each click. Kinds 0 to 5 each
 * have their own branch. Any other value falls through to the cancel-on-touch handling at the end,
 * so the target's type must match the kind or the cast fails.
 */
package app.dialog;

import app.menu.ExpandedMenuPresenter;
import app.widget.Dismissible;
import app.render.visitor.CancelOnTouchDialog;
import app.task.MenuItemImpl;
import ads.pangle.nativead.PangleNativeAdHolder;
import com.google.android.material.datepicker.OooOO0o_2;
import com.google.android.material.datepicker.OooOOO0_2;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

public final class ClickHandler implements View.OnClickListener {
    // Selects which target type and action onClick handles.
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        if (kind == 0) {
            // Kind 0 is a dialog button press: the pressed view is matched against the three
            // button views, and only a matched button with a stored message sends one.
            DialogController controller = (DialogController) this.target;

            Message accumulate = null;
            if (v == controller.positiveButton && controller.positiveMessage != null) {
                // Message.obtain copies the stored message, so the template stays on the
                // controller and can be sent again on the next click.
                accumulate = Message.obtain(controller.positiveMessage);
            } else if (v == controller.negativeButton && controller.negativeMessage != null) {
                accumulate = Message.obtain(controller.negativeMessage);
            } else if (v == controller.neutralButton && controller.neutralMessage != null) {
                accumulate = Message.obtain(controller.neutralMessage);
            }
            if (accumulate != null) {
                accumulate.sendToTarget();
            }

            // This second message goes out for every click in this branch, even when the view
            // matched no button or had no message, and it carries the dialog as its object.
            controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
            return;
        }
        if (kind == 1) {
            ((Dismissible) this.target).dismiss();
            return;
        }
        if (kind == 2) {
            // Kind 2 collapses the action view of the toolbar's current expanded item, and does
            // nothing when there is no presenter or no current item.
            ExpandedMenuPresenter expandedMenuPresenter = ((Toolbar) this.target).OoooO;
            MenuItemImpl menuItemImpl = expandedMenuPresenter == null ? null : expandedMenuPresenter.currentItem;
            if (menuItemImpl != null) {
                menuItemImpl.collapseActionView();
                return;
            }
            return;
        }
        if (kind == 3) {
            OooOO0o_2 overlay = (OooOO0o_2) this.target;
            int i = overlay.OooOOO0;
            // Flips the target between two states: OooOOO0 equal to 2 leads to OooO0OO(1), 1 leads
            // to OooO0OO(2), and any other value is left alone.
            if (i == 2) {
                overlay.OooO0OO(1);
                return;
            } else {
                if (i == 1) {
                    overlay.OooO0OO(2);
                    return;
                }
                return;
            }
        }
        if (kind == 4) {
            OooOOO0_2 dateSelector = (OooOOO0_2) this.target;
            Button button = dateSelector.OooOoO;
            dateSelector.OooO0OO();
            return;
        }
        if (kind == 5) {
            ((PangleNativeAdHolder) this.target).privacyLauncher.showPrivacyActivity();
            return;
        }
        // Every kind below 0 or above 5 ends here, so such a target must be a CancelOnTouchDialog.
        CancelOnTouchDialog cancelOnTouchDialog = (CancelOnTouchDialog) this.target;
        if (!cancelOnTouchDialog.cancelOnTouchOutside) {
            return;
        }
        if (cancelOnTouchDialog.isShowing()) {
            // The windowCloseOnTouchOutside theme attribute is read once and cached, defaulting to
            // true when the theme does not set it; cancel only happens while the dialog is showing
            // and cancel-on-touch is on.
            if (!cancelOnTouchDialog.attrResolved) {
                TypedArray a = cancelOnTouchDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                cancelOnTouchDialog.windowCloseOnTouch = a.getBoolean(0, true);
                a.recycle();
                cancelOnTouchDialog.attrResolved = true;
            }
            if (cancelOnTouchDialog.windowCloseOnTouch) {
                cancelOnTouchDialog.cancel();
            }
        }
    }
}
