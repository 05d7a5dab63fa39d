/*
 * Handles the reply to one conversation-page request made by ConversationListFragment. A non-empty
 * body is saved to the local database. It then replaces the adapter's items for page 0 or is
 * appended for any later page. Both success and failure stop the spinner and clear the fragment's
 * pendingCall so the next load can run. A failure also retries the same page while the retry count
 * is below 4.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.chat.list.ChatListAdapter;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;

public final class ConversationPageCallback implements Callback {

    public final ConversationListFragment owner;
    public final int page;

    public ConversationPageCallback(ConversationListFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ConversationListFragment c = owner;
        // When the fragment has no live activity, it is left alone, including its spinner and
        // pendingCall.
        if (c.getActivity() == null || c.getActivity().isFinishing()) return;

        if (response.body() != null && response.isSuccessful()) {
            List list = (List) response.body();
            // An empty list or an unsuccessful response changes no items but still reaches the
            // cleanup below.
            if (!list.isEmpty()) {
                DB_Manager_User.DB_Manager(c.getActivity()).chat_conversation_do().insert_all(list);

                if (page == 0) {
                    ChatListAdapter a = c.adapter;
                    ArrayList items = a.items;
                    int size = items.size();
                    items.clear();
                    items.addAll(list);
                    // On page 0, 12 old rows replaced by 10 new ones give f(12) followed by e(0,
                    // 10).
                    a.f(size);
                    a.e(0, list.size());
                } else {
                    ChatListAdapter a = c.adapter;
                    ArrayList items = a.items;
                    try {
                        int size = items.size();
                        items.addAll(list);
                        // Appending passes the old size as the start index, so 10 rows plus 10 new
                        // ones give e(10, 10).
                        a.e(size, list.size());
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            }
        }

        SwipeRefreshLayout srl = c.refreshLayout;
        if (srl.K) {
            srl.setRefreshing(false);
        }
        // Clearing the field matters because loadConversations skips any new request while an
        // executed call is still stored.
        if (c.pendingCall != null) {
            c.pendingCall.cancel();
            c.pendingCall = null;
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        ConversationListFragment c = owner;
        if (c.getActivity() == null || c.getActivity().isFinishing()) return;

        SwipeRefreshLayout srl = c.refreshLayout;
        if (srl.K) {
            srl.setRefreshing(false);
        }
        if (c.pendingCall != null) {
            c.pendingCall.cancel();
            c.pendingCall = null;
        }

        // With the count starting at 0, failures raise it to 1, 2, 3 and then 4, so four retries
        // follow the first failure before retrying stops.
        if (c.retryCount < 4) {
            c.refreshLayout.setRefreshing(true);
            c.retryCount++;
            c.loadConversations(page);
        }
    }
}
