/*
 * Checks the two Contact_Us form fields when submit is tapped, and calls the addContact endpoint
 * only if all three checks pass. The checks run in a fixed order and stop at the first failure,
 * which puts an error on the field at fault. On success the call is stored in
 * contactUs.pendingCall before it is enqueued. The form is then hidden and the progress bar shown,
 * and the reply goes to a CallbackDispatcher that is given this listener.
 */
package app.chat.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.chat.api.ChatService;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Contact_Us;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

/**
 * "Submit" button listener in Contact_Us.
 * Validates the first field (at least 6 chars) and the message (at least 16 chars, no leading
 * space), then calls the addContact API.
 */
public final class ContactUsSubmitListener implements View.OnClickListener {

    public final Contact_Us contactUs;
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout formLayout;
    public final ProgressBar progressBar;

    public ContactUsSubmitListener(Contact_Us contactUs, EditText firstInput, EditText secondInput, LinearLayout formLayout, ProgressBar progressBar) {
        this.contactUs = contactUs;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.firstInput;
        Contact_Us contactUs = this.contactUs;
        // Length counts every character, spaces included. A 5-character name fails, while six
        // spaces pass.
        if (editText.getText().toString().length() < 6) {
            this.firstInput.setError(contactUs.getResources().getString(R.string.error_name));
            return;
        }
        EditText messageText = this.secondInput;
        if (messageText.getText().toString().length() < 16) {
            this.secondInput.setError(contactUs.getResources().getString(R.string.error_message_length));
            return;
        }
        // This runs after the length test, so a message of 16 or more characters that starts with
        // a space still gets this separate error.
        if (this.secondInput.getText().toString().startsWith(" ")) {
            this.secondInput.setError(contactUs.getResources().getString(R.string.start_text_with_no_space));
            return;
        }

        Account_Status profile_settings = Account_Status.getProfile_settings(contactUs);
        // Both texts are read again here rather than reused from the checks. The call is kept on
        // the activity rather than in a local variable.
        contactUs.pendingCall = ((ChatService) ApiClient.getInstance().api).addContact(profile_settings, this.firstInput.getText().toString(), this.secondInput.getText().toString());
        // 8 and 0 are View.GONE and View.VISIBLE. The form is swapped for the spinner before the
        // call is enqueued.
        this.formLayout.setVisibility(8);
        this.progressBar.setVisibility(0);
        contactUs.pendingCall.enqueue(new app.data.CallbackDispatcher(18, this));
    }
}
