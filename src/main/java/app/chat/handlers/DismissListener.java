package app.chat.handlers;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    private final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    private void handleDismissFirst(DialogInterface dialog) {
    }

    private void handleDismissSecond(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Neither branch has side effects, so dismissing a dialog with this listener changes no
        // state in any mode.
        final int mode = this.mode;

        if (mode != 0) {
            return;
        }
    }
}
