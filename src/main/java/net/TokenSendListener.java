/*
 * Handles the result of NewMessage's message request. Every outcome stops the refresh spinner.
 * Only a successful response with a non-null body, while the activity is not finishing, goes on to
 * record the token as sent, store the messages and list the new ones.
 */
package net;

import android.content.SharedPreferences;

import java.util.List;

import app.db.migration.ListAdapterHelper;
import app.messages.MessageDao;

import prisavan.msgatiplus.Main_App.NewMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NewMessage's first fetch, which also carries the push token: the messages are stored and listed,
 * and a real token that went with the request is marked as sent.
 */
public final class TokenSendListener implements Callback {
    public final NewMessage activity;
    public final int tokenSent;
    public final SharedPreferences.Editor editor;

    public TokenSendListener(NewMessage activity, int tokenSent, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.tokenSent = tokenSent;
        this.editor = editor;
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.swipeRefreshLayout.setRefreshing(false);
        List body = (List) response.body();
        if (!response.isSuccessful() || body == null || activity.isFinishing()) {
            return;
        }
        // token_sent is set only when tokenSent was 0 and the "all" preferences hold a token other
        // than the default "0", so a request made without a token is not counted as sending one.
        if (tokenSent == 0 && !activity.getSharedPreferences("all", 0).getString("token", "0").equals("0")) {
            editor.putBoolean("token_sent", true).apply();
        }
        MessageDao dao = ListAdapterHelper.getInstance(activity).getRequestDao();
        dao.insertAll(body);
        // Lists what getNewMessages reads back from the database after the insert, not the
        // response body itself.
        activity.populateList(dao.getNewMessages());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
