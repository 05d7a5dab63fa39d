package app.chat.dialogs;

import android.content.DialogInterface;

/**
 * The OK button of the server-answer dialogs (report, block): it closes the dialog. kind only tells
 * the dialogs apart.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
