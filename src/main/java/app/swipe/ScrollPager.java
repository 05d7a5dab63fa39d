/*
 * Pages chat history from the local database into the message adapter while the list scrolls,
 * prepending older rows near the top and appending newer rows near the bottom. Two booleans gate
 * the two directions, so each query runs at most once until the item count grows past
 * previousTotal. The code casts itself to ChatScrollListener, whose activity supplies the
 * conversation, message list, adapter and refresh layout. layoutManager must be set before the
 * first scroll event.
 */
package app.swipe;

import app.chat.adapter.ChatAdapter;
import chat.callbacks.ChatScrollListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

import dates.DateFormatHelper;

public abstract class ScrollPager extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;
    /**
     * Set after a top load or when the list empties; blocks top loads until the item count grows.
     */
    public boolean exhausted;
    /**
     * Set after a bottom load or when the list empties; blocks bottom loads until the item count
     * grows.
     */
    public boolean loading;
    /**
     * Item count recorded when the flags were last cleared or when the list shrank; growth past it
     * re-arms both loads.
     */
    public int previousTotal;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = layoutManager;
        int itemCount = manager.B();
        int lastVisible = manager.P0();
        int firstVisible = manager.N0();
        // A shrink lowers the baseline so the next growth is noticed; an empty list sets both
        // flags so neither query runs until items arrive.
        if (itemCount < this.previousTotal) {
            this.previousTotal = itemCount;
            if (itemCount == 0) {
                this.loading = true;
                this.exhausted = true;
            }
        }
        // Growth after a load re-arms both directions: previousTotal 40 with 60 items after a
        // prepend clears both flags and records 60.
        if ((this.loading || this.exhausted) && itemCount > this.previousTotal) {
            this.loading = false;
            this.exhausted = false;
            this.previousTotal = itemCount;
        }
        // Near the top: prepend older messages once.
        if (!this.exhausted && firstVisible <= 5) {
            Chatmessage chatmessage = ((ChatScrollListener) this).activity;
            // Older rows are fetched relative to the date parsed from the first message's id_ch,
            // so messages must not be empty here or get(0) throws.
            List<Chat_Models> chat_all_top = DB_Manager_User.DB_Manager(chatmessage).chat_do().get_chat_all_top(chatmessage.conversation.getId_conversation(), Account_Status.getProfile_settings(chatmessage).getId_user(), chatmessage.userTitle, DateFormatHelper.parse(((Chat_Models) chatmessage.messages.get(0)).getId_ch()));
            if (!chat_all_top.isEmpty()) {
                ChatAdapter chatAdapter = chatmessage.messageAdapper;
                chatAdapter.chatList.addAll(0, chat_all_top);
                // Insertion at index 0 shifts the existing rows, and the range notification covers
                // exactly the inserted rows.
                chatAdapter.notifyRangeInserted(0, chat_all_top.size());
            }
            // Set even when nothing came back, so the top is not queried again on every scroll
            // frame until the count grows.
            this.exhausted = true;
        }
        // Near the bottom: append following messages once.
        if (this.loading || lastVisible + 5 <= itemCount) {
            return;
        }
        Chatmessage chatmessage2 = ((ChatScrollListener) this).activity;
        Chat.chat_do chat_do = DB_Manager_User.DB_Manager(chatmessage2).chat_do();
        int id_conversation = chatmessage2.conversation.getId_conversation();
        int id_user = Account_Status.getProfile_settings(chatmessage2).getId_user();
        String userTitle = chatmessage2.userTitle;
        ArrayList messages = chatmessage2.messages;
        // Newer rows are fetched relative to the date parsed from the last entry in messages.
        List<Chat_Models> chat_all_by_limit_replay = chat_do.get_chat_all_by_limit_replay(id_conversation, id_user, userTitle, DateFormatHelper.parse(((Chat_Models) messages.get(messages.size() - 1)).getId_ch()));
        if (!chat_all_by_limit_replay.isEmpty()) {
            ChatAdapter chatAdapter2 = chatmessage2.messageAdapper;
            ArrayList items = chatAdapter2.chatList;
            try {
                // The old size is read before addAll so the notification starts at the first
                // appended row.
                int size = items.size();
                items.addAll(chat_all_by_limit_replay);
                chatAdapter2.notifyRangeInserted(size, chat_all_by_limit_replay.size());
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        SwipeRefreshLayout refreshLayout = chatmessage2.refreshLayout;
        if (refreshLayout != null && refreshLayout.K) {
            refreshLayout.setRefreshing(false);
        }
        // Set even when no rows came back, so the bottom query waits for the item count to grow.
        this.loading = true;
    }
}
