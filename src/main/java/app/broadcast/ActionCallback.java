package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.User_Section.UserByUser;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click listener of a social text view, by kind: 24 and 28 open the tapped hashtag's posts, 25 the
 * mentioned user's profile, 29 the tapped link. As a retrofit2.Callback (kinds 26, 27: follow
 * calls whose screen was updated before sending) the answer is not read.
 */
public class ActionCallback implements TagClickListener, Callback {
    public static final int HASHTAG = 0, MENTION = 1, LINK = 2;
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    // Which tag this kind is registered for.
    int target() {
        return kind == 25 ? MENTION : kind == 29 ? LINK : HASHTAG;
    }

    @Override
    public void onClick(MentionTextWatcher view, CharSequence text) {
        open(((View) view).getContext(), text, target());
    }

    static void open(Context context, CharSequence text, int target) {
        if (target == HASHTAG) {
            context.startActivity(new Intent(context, Hash_Tag.class).putExtra("hash_tag", String.valueOf(text)));
        } else if (target == MENTION) {
            UserInfo user = new UserInfo();
            user.setName("@" + text);
            context.startActivity(new Intent(context, UserByUser.class).putExtra("data", user));
        } else {
            String url = String.valueOf(text);
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
