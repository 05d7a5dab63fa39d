package hashtags;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.chat.list.ChatListAdapter;
import holders.UserItemViewHolder;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.User_Section.Hash_Tag;

/**
 * A tapped hashtag in a post's text opens Hash_Tag for it. The adapter's flagged is set so the
 * click the same tap also gives the text (which opens the post) is swallowed.
 */
public final class HashtagClickListener implements TagClickListener {
    public final ChatListAdapter adapter;
    public final UserItemViewHolder holder;
    public final ViewGroup parent;
    public final int kind;

    public HashtagClickListener(ChatListAdapter adapter, UserItemViewHolder holder, ViewGroup parent, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(MentionTextWatcher view, CharSequence text) {
        adapter.flagged = true;
        Context context = ((View) view).getContext();
        context.startActivity(new Intent(context, Hash_Tag.class).putExtra("hash_tag", String.valueOf(text)));
    }
}
