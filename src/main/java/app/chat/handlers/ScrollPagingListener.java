/*
 * Drives paging for five list screens: when EndlessScrollListener asks for more, kind selects the
 * screen type and the request for the next batch. The offset is the screen's current item count,
 * except for kind 1 (Search_User), which sends currentPage. Kinds 0 to 2 enqueue ChatService calls
 * themselves and keep them on the screen. Kind 3 and any other value call the fragment's own load
 * method.
 */
package app.chat.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiCallback;
import app.chat.api.ChatService;
import app.chat.ui.AccountListFragment;
import app.chat.ui.ConversationListFragment;
import app.network.ApiClient;
import paging.EndlessScrollListener;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.Search_User;
import prisavan.msgatiplus.User_Section.UserByUser;

public final class ScrollPagingListener extends EndlessScrollListener {

    public final int kind;
    public final Object target;

    /**
     * The layout manager goes to EndlessScrollListener; target must match kind, because each
     * branch casts it without a check.
     */
    public ScrollPagingListener(Object target, LinearLayoutManager layoutManager, int kind) {
        super(layoutManager);
        this.kind = kind;
        this.target = target;
    }

    private void onScrollUp(RecyclerView recyclerView, int dy) {
    }

    private void onScrollDown(RecyclerView recyclerView, int dy) {
    }

    @Override
    public void onScrolled(RecyclerView v, int verticalOffset) {
        switch (kind) {
            case 0:
                ((Fivert_User) target).dismissPopups();
                break;
        }
    }

    @Override
    public final void onLoadMore(int currentPage) {
        switch (kind) {
            case 0: {
                Fivert_User a = (Fivert_User) target;
                a.dismissPopups();
                // Nothing is requested while tempItems is empty; its size, e.g. 30, is passed both
                // to the request and to MultiCallback.
                if (!a.tempItems.isEmpty()) {
                    int total = a.tempItems.size();
                    if (a.pendingCall == null || !a.pendingCall.isExecuted()) {
                        a.refreshLayout.setRefreshing(true);
                        Account_Status acc = Account_Status.getProfile_settings(a);
                        a.itemsWithHeaders.clear();
                        a.pendingCall = ((ChatService) ApiClient.getInstance().chatService).getFavoriteMessages(acc, total);
                        a.pendingCall.enqueue(new MultiCallback(a, total, 2));
                    }
                }
                break;
            }
            case 1: {
                Search_User a = (Search_User) target;
                // Kind 1 sends the page number with the screen's stored query, and gives the same
                // page to MultiCallback.
                a.swipeRefresh.setRefreshing(true);
                String query = a.query;
                Account_Status acc = Account_Status.getProfile_settings(a);
                a.call = ((ChatService) ApiClient.getInstance().chatService).getUsersByName(acc, query, currentPage);
                a.call.enqueue(new MultiCallback(a, currentPage, 5));
                break;
            }
            case 2: {
                UserByUser a = (UserByUser) target;
                // isLoading blocks overlapping loads. It is set before the call is enqueued, and
                // nothing here resets it.
                if (a.items != null && !a.items.isEmpty() && !a.isLoading) {
                    a.isLoading = true;
                    a.swipeRefresh.setRefreshing(true);
                    // The offset is the size of the a.items list checked
                    // above.
                    int offset = a.items.size();
                    Account_Status acc = Account_Status.getProfile_settings(a);
                    a.moreCall = ((ChatService) ApiClient.getInstance().chatService).getMessagesByUserMore(acc, a.userId, offset);
                    a.moreCall.enqueue(new UserByUserLoadCallback(a, 2));
                }
                break;
            }
            case 3: {
                ConversationListFragment a = (ConversationListFragment) target;
                // Conversations load from the current count without a refresh indicator being set
                // here, unlike the AccountListFragment branch below.
                int offset = a.conversations.size();
                a.loadConversations(offset);
                break;
            }
            default: {
                AccountListFragment a = (AccountListFragment) target;
                a.refreshLayout.setRefreshing(true);
                int offset = a.accounts.size();
                a.loadAccounts(offset);
                break;
            }
        }
    }
}
