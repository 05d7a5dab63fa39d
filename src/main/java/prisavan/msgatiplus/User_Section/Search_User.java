/*
 * Search screen for users with a SearchView, a swipe-refresh wrapper and a results list. Typed
 * queries go to SearchQueryListener with code 1, and list scrolling goes to ScrollPagingListener
 * with the list's layout manager. onStart opens and focuses the search field, and onDestroy
 * cancels the stored Call when one is set.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import app.ui.SearchQueryListener;

import app.chat.handlers.ScrollPagingListener;

import app.useradapter.UserListAdapter;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Base_Actvity;

public class Search_User extends Base_Actvity {

    public UserListAdapter adapter;
    public String query;
    public LinearLayoutManager layoutManager;
    public final ArrayList users = new ArrayList();

    public RecyclerView resultsList;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefresh;
    public Call call;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__user);
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_message);
        E(toolbar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.search_message_refrish);
        searchView = (SearchView) findViewById(R.id.search_user_new);
        resultsList = (RecyclerView) findViewById(R.id.user_search_cat_resault);

        // The same layout manager instance is given to the list and to ScrollPagingListener below.
        layoutManager = new LinearLayoutManager(1);
        resultsList.setLayoutManager(layoutManager);

        searchView.setOnQueryTextListener(new SearchQueryListener(this,1));
        resultsList.h(new ScrollPagingListener(this, layoutManager, 1));

    }

    @Override
    public final void onStart() {
        // Runs on every start, so returning to this screen expands the SearchView through
        // setIconified(false) and requests focus, all before super.onStart.
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.requestDisallowInterceptTouchEvent(true);

        super.onStart();
    }

    @Override
    public final void onDestroy() {
        // Cancel only when a request was stored, since call starts as null.
        if (call != null) call.cancel();
        super.onDestroy();
    }
}
