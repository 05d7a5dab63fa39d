package app.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import notifications.UserInfo;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.User_Section.UserByUser;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0: a tapped @mention in a chat message opens that user's profile by name. Every other kind
 * is the answer of a request whose result nobody waits for (like, story view, clear
 * notifications...): it is dropped.
 */
public final class MentionClickHandler implements TagClickListener, Callback {
    public final int kind;

    public MentionClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(MentionTextWatcher view, CharSequence text) {
        Context context = ((View) view).getContext();
        UserInfo user = new UserInfo();
        user.setName("@" + text);
        context.startActivity(new Intent(context, UserByUser.class).putExtra("data", user));
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
