/*
 * When the dialog's positive button is pressed, sends the typed text, the shown user's userId and
 * the stored account status to addChatIfNotExist. UserByUserClickListener action 3 builds this
 * listener. The text is not checked, so an empty entry is sent as it is, and the reply goes to a
 * MultiCallback that is given this listener and the dialog.
 */
package app.chat.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import app.chat.api.ChatService;
import app.network.ApiClient;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * Positive-button listener of UserByUser's input dialog.
 * Sends the entered text with the shown user's ID through addChatIfNotExist.
 */
public final class ProfileNameDialogListener implements DialogInterface.OnClickListener {

    public final UserByUser user;
    public final EditText input;
    public final Account_Status status;

    public ProfileNameDialogListener(UserByUser userByUser, EditText editText, Account_Status account_Status) {
        this.user = userByUser;
        this.input = editText;
        this.status = account_Status;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The text is read at click time, not at construction, so it holds what the user typed.
        String text = this.input.getText().toString();
        ((ChatService) ApiClient.getInstance().api)
                .addChatIfNotExist(this.status, text, this.user.userId)
                .enqueue(new app.data.MultiCallback(this, dialogInterface, 18, false));
    }
}
