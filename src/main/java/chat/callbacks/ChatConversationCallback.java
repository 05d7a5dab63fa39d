/*
 * Handles the Retrofit reply that loads a chat conversation into the Chatmessage screen. A body
 * fills the activity's header, adapter fields and input controls, stores any server messages in
 * the local database and then shows the database rows. A missing body or a failed call closes the
 * screen instead. Both outcomes stop the pull-to-refresh spinner and call cancelLoading on the
 * activity.
 */
package chat.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.chat.api.GlideRequestManager;

import com.google.android.gms.internal.measurement.z1_2;

import java.util.List;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

public final class ChatConversationCallback implements Callback {
    public final Chatmessage activity;

    public ChatConversationCallback(Chatmessage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Chatmessage act = activity;
        // A screen that is already closing is left untouched, so none of the view updates below
        // run on it.
        if (act.isFinishing()) return;
        if (response.body() != null) {
            Chat_Conversation conversation_chat = (Chat_Conversation) response.body();
            act.userPhotoPath = conversation_chat.getUser_photo_path();
            act.conversation = conversation_chat;

            act.messageAdapper.baseUrl = conversation_chat.getUser_photo_path();
            // The adapter gets the photo path, the id from getId_u_her and, further down, the
            // conversation itself, all before any messages are put into it.
            act.messageAdapper.otherUserId = conversation_chat.getId_u_her();

            act.currentUserId = conversation_chat.getId_u_her();
            act.nameView.setText(act.conversation.getUser_title());
            act.sendButton.setEnabled(true);
            act.galleryButton.setEnabled(true);
            act.recordButton.setEnabled(true);

            ((GlideRequestManager) com.bumptech.glide.c_2
                    .c(act)
                    .e(act))
                    .D(conversation_chat.getUser_photo_path())
                    .v(300, 300)
                    .i0(R.mipmap.action_profile)
                    .h0()
                    .T(act.avatarView);

            act.messageAdapper.conversation = conversation_chat;
            if (conversation_chat.getToken() != null) {
                act.conversation.setToken(conversation_chat.getToken());
            }

            // The last-seen line is filled only when getIs_allow_show_last_seen returns 0. Any
            // other value blanks it, so a value from an earlier load is cleared.
            if (act.conversation.getIs_allow_show_last_seen() == 0) {
                act.lastSeenView.setText(z1_2.p(act.conversation.getUser_last_date()));
            } else {
                act.lastSeenView.setText("");
            }

            // In both branches the adapter is filled from the local database rather than straight
            // from the response. Server messages, when present, are first written with
            // insert_or_rplace_with_update_conversation, so the read-back includes them.
            List<Chat_Models> chat_modelsList = conversation_chat.getList_chat();

            if (chat_modelsList == null || chat_modelsList.isEmpty()) {
                List<Chat_Models> dataAll_new = DB_Manager_User.DB_Manager(act).chat_do().get_chat_all(
                        act.conversation.getId_conversation(),
                        Account_Status.getProfile_settings(act).getId_user(),
                        act.userTitle
                );

                act.messageAdapper.replaceMessages(dataAll_new);

                act.messageInput.setEnabled(true);
                act.sendButton.setEnabled(true);
                act.galleryButton.setEnabled(true);
                act.recordButton.setEnabled(true);
            } else {
                DB_Manager_User.DB_Manager(act).chat_do().insert_or_rplace_with_update_conversation(chat_modelsList, act);

                List<Chat_Models> dataAll_chat = DB_Manager_User.DB_Manager(act).chat_do().get_chat_all(
                        act.conversation.getId_conversation(),
                        Account_Status.getProfile_settings(act).getId_user(),
                        act.userTitle
                );

                act.messageAdapper.replaceMessages(dataAll_chat);

                act.sendButton.setEnabled(true);
                act.galleryButton.setEnabled(true);
                act.recordButton.setEnabled(true);
                act.messageInput.setEnabled(true);
            }
        } else {
            // A reply with no body closes the screen, but execution still falls through to stop
            // the refresh spinner and cancel loading below.
            act.finish();
        }

        if (act.refreshLayout != null && act.refreshLayout.K)
            act.refreshLayout.setRefreshing(false);
        act.cancelLoading();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Chatmessage act = activity;
        if (act.isFinishing()) return;

        // On failure the screen is closed first; the refresh reset, cancelLoading and the
        // re-enabled controls then act on the closing activity.
        act.finish();
        t.fillInStackTrace();

        if (act.refreshLayout != null && act.refreshLayout.K)
            act.refreshLayout.setRefreshing(false);
        act.cancelLoading();

        act.messageInput.setEnabled(true);
        act.sendButton.setEnabled(true);
        act.galleryButton.setEnabled(true);
        act.recordButton.setEnabled(true);
    }
}
