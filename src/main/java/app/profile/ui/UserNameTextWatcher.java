package app.profile.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.chat.api.ChatService;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;

import app.chat.ui.ApiClient;
import retrofit2.Call;

public final class UserNameTextWatcher implements TextWatcher {

    public final Edite_User_Name nameActivity;
    public final EditText inputField;
    public final ImageView statusIcon;

    public UserNameTextWatcher(Edite_User_Name nameActivity, EditText inputField, ImageView statusIcon) {
        this.nameActivity = nameActivity;
        this.inputField = inputField;
        this.statusIcon = statusIcon;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Checks the name on every edit. Only text of 5 to 15 characters with no leading or trailing
     * space starts a remote lookup.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Edite_User_Name nameActivity = this.nameActivity;
        Account_Status account = Account_Status.getProfile_settings(nameActivity);
        EditText inputField = this.inputField;
        int callbackKind = 5;
        ImageView imageView = this.statusIcon;
        // Each rejection clears isUpdating, shows the error icon and returns before any lookup
        // is made.
        if (inputField.getText().toString().length() < 5) {
            inputField.setError(nameActivity.getString(R.string.min).replace("6", "4"));
            imageView.setVisibility(View.VISIBLE);
            nameActivity.isUpdating = false;
            imageView.setImageResource(R.drawable.ic_user_name_error);
            return;
        }

        // The raw text is checked here, not trimmed text, so any edge space fails.
        if (inputField.getText().toString().startsWith(" ") || inputField.getText().toString().endsWith(" ")) {
            inputField.setError(nameActivity.getString(R.string.valid_input));
            imageView.setImageResource(R.drawable.ic_user_name_error);
            nameActivity.isUpdating = false;
            imageView.setVisibility(View.VISIBLE);
            return;
        }

        // Together with the check above, lengths 5 to 15 pass; for example, 16 characters fails.
        if (inputField.getText().toString().length() > 15) {
            inputField.setError(nameActivity.getString(R.string.maxe));
            nameActivity.isUpdating = false;
            imageView.setImageResource(R.drawable.ic_user_name_error);
            imageView.setVisibility(View.VISIBLE);
            return;
        }

        if (nameActivity.apiCall == null) {
            nameActivity.apiCall = ((ChatService) app.network.ApiClient.getInstance().service).searchUuid(account, inputField.getText().toString());
        }

        // Cancel any running lookup and start a fresh one for the current text
        Call apiCall = nameActivity.apiCall;
        // apiCall is never null at this point, so this branch always runs, including right
        // after the call above created one.
        if (apiCall != null) {
            apiCall.cancel();
            nameActivity.apiCall = ((ChatService) app.network.ApiClient.getInstance().service).searchUuid(account, inputField.getText().toString());
        }
        // Valid text hides the status icon before the lookup is sent, and the name can't be saved
        // until the lookup approves it.
        imageView.setVisibility(View.INVISIBLE);
        nameActivity.isUpdating = false;
        nameActivity.apiCall.enqueue(new ApiClient(callbackKind, this));
    }
}
