package app.chat.handlers;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import app.measurement.ActionDispatcher;
import app.media.MediaUtils;

import java.util.List;

import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Setting_User;

/**
 * Logout completion for {@link Setting_User}: while the activity is open, deletes the
 * current account's chat files and chats, unsubscribes it from its push topic and removes
 * the account, then opens {@link Mainusercaty} when another account became active, else
 * just finishes.
 */
public final class LogoutListener implements V3.d_2 {

    public final Setting_User settings;

    public LogoutListener(Setting_User settings) { this.settings = settings; }

    @Override
    public final void x(V3.q_2 task) {
        // Nothing is deleted once the activity is finishing.
        if (settings.isFinishing()) return;
        Account_Status account = Account_Status.getProfile_settings(settings);
        int accountId = account.getId_user();

        // Chats are read before logout_user, so their files can still be found and deleted.
        List all_chat = DB_Manager_User.DB_Manager(settings).chat_do().get_all_chat_by_id_account(accountId);

        MediaUtils.deleteChatFiles(all_chat, settings.getApplicationContext());
        DB_Manager_User.DB_Manager(settings.getApplicationContext()).chat_do().logout_user(accountId);
        // The topic name is "user_" plus the account id, for example user_42.
        FirebaseMessaging.c()
                            .k("user_" + account.getId_user())
                            .f(new ActionDispatcher(20, this));
                    // Deletion does not wait for the topic task. A result of 1 means another
                    // account became active, so Mainusercaty opens; any other value only finishes.
                    int deleted = DB_Manager_User.DB_Manager(settings.getApplicationContext()).accounts_do().delete_account_and_set_last_account_active_if_exist(account);
                    if (deleted == 1) {
                        Intent intent = new Intent(settings, Mainusercaty.class);
                        settings.finish();
                        settings.startActivity(intent);
                        return;
                    }
                    settings.finish();
    }
}
