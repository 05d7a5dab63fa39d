/*
 * Handles the server's answer to the block request from the chat menu. On success or failure it
 * first clears the screen's uploadCall. It then shows a toast (the server's comment text, or a
 * no-connection message) only if the screen is not finishing.
 */
package chat.callbacks;

import android.widget.Toast;

import app.data.MultiCallback;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Models.Comment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to "block" from the chat menu (MultiCallback kind 19, second = Chatmessage): the
 * server's message is shown and the menu may send again.
 */
public final class LoadCallback implements Callback {
    /**
     * Its second field holds the Chatmessage screen; both callbacks cast it.
     */
    public final MultiCallback menu;

    public LoadCallback(MultiCallback menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Chatmessage chatmessage = (Chatmessage) menu.second;
        // Cleared before the finishing check, so it is reset even when nothing is shown.
        chatmessage.uploadCall = null;
        // An empty body shows no toast, because there is no comment text to show.
        if (chatmessage.isFinishing() || response.body() == null) {
            return;
        }
        Toast.makeText(chatmessage, ((Comment) response.body()).commentText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Chatmessage chatmessage = (Chatmessage) menu.second;
        chatmessage.uploadCall = null;
        if (!chatmessage.isFinishing()) {
            Toast.makeText(chatmessage, chatmessage.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
