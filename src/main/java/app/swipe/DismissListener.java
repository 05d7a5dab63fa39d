/*
 * Reacts to a PopupWindow closing with cleanup chosen by kind, an int fixed at construction that
 * also decides which type target is cast to. A kind and target that do not match throw
 * ClassCastException when the popup is dismissed.
 */
package app.swipe;

import android.widget.PopupWindow;

import menu.PopupHelper;

import consent.ump.ConsentManager;
import popup.PopupController;

import retrofit2.Call;
import tasks.PopupOwner;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override public void onDismiss() {
        switch (kind) {
            case 0:
                PopupController controller = (PopupController) target;
                Call c = (Call) controller.pending;
                // Cancels the in-flight retrofit call and clears the reference, so a second
                // dismiss finds null and does nothing.
                if (c != null) { c.cancel(); controller.pending = null; }
                break;
            case 1:
                ConsentManager cm = (ConsentManager) target;
                Call c2 = (Call) cm.pendingTask;
                if (c2 != null) { c2.cancel(); cm.pendingTask = null; }
                break;
            case 2:
                ((PopupHelper) target).onPopupDismissed();
                break;
            default:
                ((PopupOwner) target).getClass();
                break;
        }
    }
}
