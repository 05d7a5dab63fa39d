/*
 * Handles the server's answer to the delete-chat request from the chat menu. Both callbacks first
 * clear the screen's pollCall. On a response, the server's comment is shown, and only an approved
 * comment deletes every stored row of the conversation and closes the screen. A failure shows the
 * no-connection toast unless the screen is finishing.
 */
package chat.callbacks;

import android.widget.Toast;

import app.data.MultiCallback;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.ChatUtils;
import prisavan.msgatiplus.User_Section.Models.Comment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to "delete the chat" from the chat menu (MultiCallback kind 19, second =
 * Chatmessage): once the server approves, the conversation's stored rows go too and the chat
 * closes.
 */
public final class SendCallback implements Callback {
    public final MultiCallback menu;

    public SendCallback(MultiCallback menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Chatmessage chatmessage = (Chatmessage) menu.second;
        // Reset before any early return, so the request counts as finished whatever the outcome.
        chatmessage.pollCall = null;
        if (chatmessage.isFinishing() || response.body() == null) {
            return;
        }
        Comment comment = (Comment) response.body();
        Toast.makeText(chatmessage, comment.commentText, Toast.LENGTH_SHORT).show();
        // If the comment is not approved, the toast is the only effect and the chat stays open.
        if (comment.approved) {
            // Rows are removed by conversation id before finish(), while the screen's conversation
            // can still be read.
            ChatUtils.deleteAllChatsByConversation(DB_Manager_User.DB_Manager(chatmessage).chat_do(), chatmessage.conversation.getId_conversation());
            chatmessage.finish();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Chatmessage chatmessage = (Chatmessage) menu.second;
        chatmessage.pollCall = null;
        if (!chatmessage.isFinishing()) {
            Toast.makeText(chatmessage, chatmessage.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
