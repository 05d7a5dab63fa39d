/*
 * Handles the answer to a user name change made from Edite_User_Name, whose activity and input
 * field come from the ActionClickListener's data and target. An approved answer saves the name
 * with an @ prefix into the given account in the local database, shows the server's message and
 * closes the screen. Every other outcome sets the loading layout back to VISIBLE and hides the
 * progress bar.
 */
package app.profile.ui;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.list.ActionClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;

public final class ProfileUpdateCallback implements Callback {
    public final Account_Status account;
    public final ActionClickListener callbackState;

    public ProfileUpdateCallback(ActionClickListener callbackState, Account_Status account) {
        this.callbackState = callbackState;
        this.account = account;
    }

    @Override
    public final void onResponse(Call apiCall, Response response) {
        ActionClickListener callbackState = this.callbackState;
        boolean successful = response.isSuccessful();
        // The cast expects data to hold the Edite_User_Name activity, which every path uses.
        Edite_User_Name edite_User_Name = (Edite_User_Name) callbackState.data;
        if (successful) {
            Object completionCallback = response.body();
            if (completionCallback != null) {
                Comment dataResponse = (Comment) completionCallback;
                if (dataResponse.approved) {
                    // The prefix is added here, so typing abcde stores @abcde.
                    String userName = "@".concat(((EditText) callbackState.target).getText().toString());

                    Account_Status account = this.account;
                    account.setUser_name(userName);

                    // The account passed in at construction is written, not one read again from
                    // the database.
                    DB_Manager_User.DB_Manager(edite_User_Name).accounts_do().update(account);

                    Toast.makeText(edite_User_Name, dataResponse.replyText, 0).show();
                    edite_User_Name.finish();
                    return;
                }

                // A rejection restores the layout and shows the server's replyText in a short
                // toast.
                edite_User_Name.loadingLayout.setVisibility(View.VISIBLE);
                edite_User_Name.progressBar.setVisibility(View.GONE);
                Toast.makeText(edite_User_Name, dataResponse.replyText, 0).show();
                return;
            }
        }

        // Non-2xx replies and empty bodies restore the layout without any message.
        edite_User_Name.loadingLayout.setVisibility(View.VISIBLE);
        edite_User_Name.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        ActionClickListener callbackState = this.callbackState;
        Edite_User_Name edite_User_Name = (Edite_User_Name) callbackState.data;
        edite_User_Name.loadingLayout.setVisibility(View.VISIBLE);
        // The toast shows the throwable's toString after a fixed prefix, and duration 0 is
        // LENGTH_SHORT.
        Toast.makeText(edite_User_Name, "aa" + th.toString(), 0).show();
        edite_User_Name.progressBar.setVisibility(View.GONE);
    }
}
