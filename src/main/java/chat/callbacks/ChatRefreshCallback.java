/*
 * Retrofit callback that, while the chat screen is open, casts a non-null reply body to Comment
 * and ignores failures. As a MentionTextListener, it stops the chat's pull-to-refresh spinner when
 * onRefreshFinished is called.
 */
package chat.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import listener.MentionTextListener;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Models.Comment;

public final class ChatRefreshCallback implements Callback, MentionTextListener {
    public final Chatmessage activity;

    public ChatRefreshCallback(Chatmessage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing()) return;

        if (response.body() != null) {
            Comment comment = (Comment) response.body();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onRefreshFinished() {
        activity.refreshLayout.setRefreshing(false);
    }
}
