/*
 * Serves as both dismiss and click listener for dialogs. A click dismisses the dialog, and a
 * dismiss event has no effect whatever mode is passed in.
 */
package app.chat.handlers;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    /**
     * Selects the branch in onDismiss. MainUserActionListener passes 0.
     */
    private final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    private void handleDismissFirst(DialogInterface dialog) {
    }

    private void handleDismissSecond(DialogInterface dialog) {
    }

    // As a dialog button (the rename dialog's cancel) it closes the dialog.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        final int mode = this.mode;

        if (mode != 0) {
            return;
        }
    }
}
