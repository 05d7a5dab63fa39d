/*
 * Shows the signed-in user's notifications in a list, fetched page by page from the chat service.
 * onCreateView builds the views, turns on the refresh spinner and wires a scroll paging listener
 * and a refresh dispatcher, but it sends no request itself. The first load happens in R, and only
 * when the adapter is still empty. loadAccounts sends the request with the stored profile and an
 * offset and hands the reply to a MultiCallback. Tapping the empty view clears the list locally
 * and asks the server to clear all notifications.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.callbacks.MultiCallback;
import app.chat.adapter.MentionClickHandler;
import app.chat.api.ChatService;
import app.chat.api.GlideRequests;
import decoration.SpacingDecoration;
import app.chat.handlers.ScrollPagingListener;
import app.chat.list.ChatListAdapter;
import listeners.ActionListener;
import app.measurement.ActionDispatcher;
import retrofit2.Call;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public class AccountListFragment extends Fragment implements View.OnClickListener, ActionListener {

    public RecyclerView recyclerView ;
    public SwipeRefreshLayout refreshLayout ;
    public ChatListAdapter adapter;
    /**
     * Backing list passed to the adapter; it starts empty on every view creation.
     */
    public ArrayList accounts;
    public TextView emptyView ;
    public Toolbar toolbar ;
    public AppBarLayout appBar ;
    /**
     * The request most recently issued; loadAccounts checks it before sending another.
     */
    public Call pendingCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        var  view = inflater.inflate(R.layout.fragment_account_list, container, false);

        recyclerView = view.findViewById(R.id.resv_list);
        refreshLayout = view.findViewById(R.id.ud_swipe_layout);
        emptyView = view.findViewById(R.id.empty_tv);
        appBar = view.findViewById(R.id.app_bar);
        toolbar = view.findViewById(R.id.toolbar);

        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_8dp);
        accounts = new ArrayList();

        recyclerView.addItemDecoration(new SpacingDecoration(0,spacing ,0) );

        FragmentActivity a = getActivity();
        // The toolbar is titled and handed to the host only when the fragment sits inside a
        // Mainusercaty.
        if (a instanceof Mainusercaty){
            Mainusercaty mainusercaty = (Mainusercaty) a;
            var title = getResources().getString(R.string.notification_mn);
            toolbar.setTitle(title);
            mainusercaty.setupToolbar(toolbar, appBar);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With a null item animator, list changes are applied without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The spinner shows before any request starts, since the first load comes later from R.
        refreshLayout.setRefreshing(true);

        adapter = new ChatListAdapter(accounts, GlideRequests.with(this), this);

        recyclerView.setAdapter(adapter);

        // The value 4 is passed as given to the paging listener, which calls back into this
        // fragment as the user scrolls.
        ScrollPagingListener scrollListener = new ScrollPagingListener(AccountListFragment.this , linearLayoutManager, 4);

        recyclerView.h(scrollListener);

        // Pull-to-refresh is routed through an ActionDispatcher built with code 25 and this
        // fragment.
        refreshLayout.setOnRefreshListener(new ActionDispatcher(25, this));
        return  view;
    }

    @Override
    public void onItemAction(Object o, int actionId, int position, Bitmap bitmap) {
    }

    @Override
    public void R() {
        // k0 is set before the empty check, so it changes even when no request is made.
        k0 = true;
        if (adapter != null) {
            // Page zero loads only when the list is empty, so returning to a filled list keeps its
            // items instead of fetching again.
            if (adapter.items.size() == 0) {
                loadAccounts(0);
            }
        }
    }

    @Override
    public void W(View view) {
        // The empty view becomes clickable only once W has run.
        emptyView.setOnClickListener(this);
    }


    public final void loadAccounts(final int offset) {
        var userId = Account_Status.getProfile_settings(getActivity());
        // A new call is made only when none is stored or the stored one has not executed yet.
        // While an executed call stays in the field, this method sends nothing.
        if (pendingCall == null|| !pendingCall.isExecuted()) {
            pendingCall = ((ChatService) ApiClient.getInstance().service).getNotifications(userId, offset);
            // The offset and the code 6 go to the MultiCallback that receives the reply.
            pendingCall.enqueue(new MultiCallback(this, offset, 6));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == emptyView.getId()) {
            // Items are cleared before the server replies, so the list empties even if the clear
            // request later fails.
            adapter.clearItems();
            Account_Status token = Account_Status.getProfile_settings(getActivity());
            ((ChatService) ApiClient.getInstance().service).clearAllNotifications(token).enqueue(new MentionClickHandler(2));
        }
    }
}
