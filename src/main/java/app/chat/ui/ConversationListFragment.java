/*
 * Shows the user's chat conversations, loading them page by page from the chat service.
 * onCreateView builds the list and requests page 0 right away. After that, a scroll paging
 * listener asks for further pages and pull-to-refresh requests page 0 again. Each reply goes to
 * ConversationPageCallback, which fills the adapter, clears pendingCall and may retry through
 * loadConversations. R resyncs the rows already shown from the local database rather than the
 * network.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.chat.api.ChatService;
import app.chat.api.GlideRequests;
import decoration.SpacingDecoration;
import app.chat.handlers.ScrollPagingListener;
import app.chat.list.ChatListAdapter;
import listeners.ActionListener;
import retrofit2.Call;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public class ConversationListFragment extends Fragment implements ActionListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ChatListAdapter adapter;
    /**
     * List handed to the adapter; R uses its size to decide whether and how much to reload.
     */
    public ArrayList conversations;
    /**
     * Count of failed requests retried by ConversationPageCallback; retries stop once it reaches
     * 4.
     */
    public int  retryCount ;
    /**
     * Set by loadConversations and cleared by ConversationPageCallback after every reply or
     * failure, which lets the next load through.
     */
    public Call pendingCall;
    public Toolbar toolbar;
    public AppBarLayout appBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View   view = inflater.inflate(R.layout.fragment_start_chat, container, false);
        recyclerView = view.findViewById(R.id.resv_list);
        refreshLayout = view.findViewById(R.id.ud_swipe_layout);

        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_8dp);

        toolbar = view.findViewById(R.id.toolbar);

        recyclerView.addItemDecoration(new SpacingDecoration(0,spacing, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setItemAnimator(null);
        appBar = view.findViewById(R.id.app_bar);

        recyclerView.setLayoutManager(linearLayoutManager);
        // The spinner stays on until ConversationPageCallback turns it off.
        refreshLayout.setRefreshing(true);

        conversations = new ArrayList();

        adapter = new ChatListAdapter(conversations, GlideRequests.with(this), this);
        recyclerView.setAdapter(adapter);

        // Page 0 is requested only after the adapter exists, because the callback writes into the
        // adapter's items.
        loadConversations(0);
        FragmentActivity a = getActivity();

        if (a instanceof  Mainusercaty){
            Mainusercaty activity = (Mainusercaty) a ;
            var title = getResources().getString(R.string.msg);
            toolbar.setTitle(title);
            activity.setupToolbar(toolbar, appBar);
        }

        // The value 3 is passed as given to the paging listener, which calls back into this
        // fragment on scroll.
        ScrollPagingListener scrollListener = new ScrollPagingListener(ConversationListFragment.this, linearLayoutManager, 3);
        recyclerView.h(scrollListener);

        // A refresh reloads page 0, which the callback treats as a full replacement of the list.
        refreshLayout.setOnRefreshListener(() ->
                loadConversations(0)
        );

        return view;
    }

    @Override
    public void onItemAction(Object o, int actionId, int position, Bitmap bitmap) {
    }

    @Override
    public void R() {
        // When nothing is shown yet there is nothing to resync, so only k0 is set.
        if (!conversations.isEmpty()) {
            ChatListAdapter adapter = this.adapter;
            // The query gets the current user's id and conversations.size(), so the reload is
            // sized by how many rows are already shown.
            List<Chat_Conversation> updatedList = DB_Manager_User.DB_Manager(getActivity()).chat_conversation_do().get_all_conversation_by_id_user(Account_Status.getProfile_settings(getActivity()).getId_user(), conversations.size());
            ArrayList items = adapter.items;
            int oldSize = items.size();
            // Items are replaced in place: f receives the old size, then e receives the range from
            // 0 over the new size.
            items.clear();;
            items.addAll(updatedList);
            adapter.f(oldSize);
            adapter.e(0, updatedList.size());
        }
        k0 = true;

    }

    public final void loadConversations(final int page) {
        Account_Status profile_settings = Account_Status.getProfile_settings(getActivity());
        // A stored call that has already executed blocks this request until the callback clears
        // pendingCall.
        if (pendingCall == null ||!pendingCall.isExecuted()) {
            refreshLayout.setRefreshing(true);
            // The request carries the user's id, the fixed "sar" value, the stored cookies, the
            // value 1, the page and the device SDK level.
            pendingCall = ((ChatService) ApiClient.getInstance().service).getChatTitles(profile_settings.getId_user(), "sar", profile_settings.getCookies(), 1, page, Build.VERSION.SDK_INT);
            pendingCall.enqueue(new ConversationPageCallback(this, page));
        }
    }
}
