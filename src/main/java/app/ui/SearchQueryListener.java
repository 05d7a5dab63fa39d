/*
 * Query listener for two search screens, chosen by action. On submit with 0, it refills a
 * SearchMessage's items from the local searchMessages(query, 0) result, calls adapter.d() and
 * keeps the query in imageUrl. With any other value, it clears a Search_User's list, records the
 * query, shows the refresh spinner and enqueues a getUsersByName call whose replies go to
 * MultiCallback(activity, 0, 5).
 */
package app.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.E_2;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Main_App.SearchMessage;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Search_User;

import app.callbacks.MultiCallback;
import app.chat.api.ChatService;
import app.db.migration.ListAdapterHelper;
import app.network.ApiClient;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int action;
    public final Base_Actvity activity;

    public SearchQueryListener(Base_Actvity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        switch (action) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        switch (action) {
            case 0:
                SearchMessage context = (SearchMessage) activity;
                context.items.clear();
                context.items.addAll(ListAdapterHelper.getInstance(context).getRequestDao().searchMessages(query, 0));
                context.adapter.d();
                context.imageUrl = query;
                // Returning true tells the SearchView the submit was handled.
                return true;
            default:
                Search_User activity = (Search_User) this.activity;
                activity.users.clear();
                E_2 adapter = activity.adapter;
                if (adapter != null) {
                    adapter.d();
                }
                activity.query = query;
                activity.swipeRefresh.setRefreshing(true);
                Account_Status account = Account_Status.getProfile_settings(activity);
                activity.call = ((ChatService) ApiClient.getInstance().service).getUsersByName(account, query,0);
                // The call is stored in activity.call before it is enqueued, so the activity holds
                // the in-flight request.
                activity.call.enqueue(new MultiCallback(activity, 0, 5));
                return true;
        }
    }
}
