/*
 * Scroll pager for the chat's message list that seeds its paging state at construction and hides
 * the floating date header once scrolling comes to rest.
 */
package chat.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.swipe.ScrollPager;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

public final class ChatScrollListener extends ScrollPager {
    public final Chatmessage activity;

    public ChatScrollListener(Chatmessage activity, LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        // These are the starting values for the inherited paging fields: no items counted yet,
        // with loading and exhausted both true.
        this.previousTotal = 0;
        this.loading = true;
        this.exhausted = true;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.dateHeaderView.setVisibility(View.GONE);
        }
    }
}
