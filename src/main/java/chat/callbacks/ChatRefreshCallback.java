package chat.callbacks;

import network.ApiCall;
import network.Response;
import network.ResponseCallback;

import listener.MentionTextListener;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Models.Comment;

public final class ChatRefreshCallback implements ResponseCallback, MentionTextListener {
    public final Chatmessage activity;

    public ChatRefreshCallback(Chatmessage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiCall call, Response response) {
        // Replies that arrive after the screen started finishing are ignored.
        if (activity.isFinishing()) return;

        if (response.body != null) {
            Comment comment = (Comment) response.body;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
    }

    @Override
    public void onRefreshFinished() {
        // Stops the chat screen's pull-to-refresh spinner when the listener reports the refresh is
        // done.
        activity.refreshLayout.setRefreshing(false);
    }
}
