/*
 * Handles the server reply to a logout request for one stored account. If the body is non-null and
 * the activity is not finishing, it deletes that account's chat files and local chat rows, passes
 * a topic string built from the user id to FirebaseMessaging with an ActionDispatcher
 * continuation, and removes the account from the local store. The store's result then decides
 * whether Mainusercaty is restarted or only closed. A failed call shows an error toast unless the
 * activity is finishing.
 */
package app.chat.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import app.measurement.ActionDispatcher;
import app.media.MediaUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public final class AccountLogoutCallback implements Callback {
    public final Mainusercaty activity;
    private final Account_Status account;

    public AccountLogoutCallback(Mainusercaty activity, Account_Status account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!activity.isFinishing() && response.body() != null) {
            final int userId = account.getId_user();
            // Chat files are collected from this user's chat rows first, ahead of logout_user on
            // the same id in the next statement.
            MediaUtils.deleteChatFiles(DB_Manager_User.DB_Manager(activity).chat_do().get_all_chat_by_id_account(userId),
                    activity.getApplicationContext());
            //delete chat by id user
            DB_Manager_User.DB_Manager(activity.getApplicationContext()).chat_do().logout_user(userId);

            FirebaseMessaging.c().k("user_" + account.getId_user())
                    .f(new ActionDispatcher(17, this));

            final int result = DB_Manager_User.DB_Manager(activity.getApplicationContext()).accounts_do().delete_account_and_set_last_account_active_if_exist(account);

            // A result of 1 starts a fresh Mainusercaty after finishing this one. Any other value,
            // including 0, only finishes the activity.
            if (result == 1) {
                final Intent i = new Intent(activity, Mainusercaty.class);
                activity.finish();
                activity.startActivity(i);
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.lbl_error), Toast.LENGTH_SHORT).show();
    }
}
