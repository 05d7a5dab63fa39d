/*
 * Searches users by a submitted text query and shows the matches in a list that loads more results
 * as the user scrolls. Submitting clears results, remembers the query and calls searchUsers at
 * offset 0. The endless scroll listener later calls it again with the loaded item count as the
 * offset and the remembered query. Replies are appended to results: the first page creates or
 * refreshes the adapter through updateAdapter, and later pages are passed to the adapter's
 * addItems. onStart opens the search view with focus, and onDestroy cancels the last request.
 */
package prisavan.msgatiplus.usersection;

import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.s.AppSettings;
import prisavan.msgatiplus.s.EndlessScrollListener;
import prisavan.msgatiplus.s.ImageSaver;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.usersection.a.UserAdapter;
import prisavan.msgatiplus.usersection.x.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_User extends Base_Actvity {
    /**
     * Shared with the adapter once updateAdapter creates it.
     */
    private List<User> results = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private UserAdapter adapter;
    private SearchView searchView;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private Call<List<User>> call;
    /**
     * The last submitted query; it is null until the first submit and is reused for every later
     * page.
     */
    private String query;

    public void searchUsers(int offset, String query) {
        if (AppSettings.sessionKey==null||AppSettings.sessionKey.isEmpty()) {
            AppSettings.sessionKey = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        }else {
            if (!AppSettings.sessionKey.equals("defvalue"))finishAffinity();
        }
        ImageSaver.setup(this);
        // The id and token are read straight from the "cook" preferences, with -1 and "0" as
        // defaults.
        call = ApiClient.getInstance().getApi().search_user(getSharedPreferences("cook", 0).getInt("idumy",-1),
                "sar", getSharedPreferences("cook", 0).getString("cooktock", "0"), query, offset, getPackageName(), Build.VERSION.SDK_INT);

        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                refreshLayout.r(false);
                // A null or empty body leaves the list unchanged and shows no message.
                if (response.body() != null && !response.body().isEmpty()) {
                    results.addAll(response.body());
                    // Offset 0 means a new search, so the whole list is bound again; any other
                    // offset hands only the new page to the adapter.
                    if (offset == 0) {
                        updateAdapter();
                    } else {
                        if (adapter != null) adapter.addItems(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                t.printStackTrace();
                refreshLayout.r(false);
                // No toast is shown while the activity is finishing.
                if (!isFinishing()) {
                    Toast.makeText(Search_User.this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__user);
        final Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbarsearch_user);

        setSupportActionBar(toolbar);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_swipeRefreshLayout);
        searchView=(SearchView)findViewById(R.id.searchview_user);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewsearch_user);
        layoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(layoutManager);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new search starts from an empty list at offset 0, and the adapter, if one
                // exists, is notified before the request goes out.
                results.clear();
                if (adapter != null) adapter.f();
                query = s;
                refreshLayout.r(true);
                searchUsers(0, s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the SearchView's default handling, so only a
                // submit starts a search.
                return false;
            }
        });
        recyclerView.j( new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Uses the number of items already loaded as the offset; with 30 results shown,
                // the next request starts at 30.
                refreshLayout.r(true);
                searchUsers(totalItemsCount,query);
            }
        });

    }

    /**
     * The adapter is created lazily, on the first page of results, so the list has no adapter
     * before then.
     */
    public void updateAdapter() {
        if (adapter == null) {
            adapter = new UserAdapter(results,this);
            recyclerView.setAdapter(adapter);
        } else adapter.f();
    }

    @Override protected void onDestroy() {
        if (null != call) call.cancel();
        super.onDestroy();
    }
    @Override protected void onStart() {
        // The search view is expanded and focused on every start, so the query field is ready
        // whenever the screen comes back.
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.requestDisallowInterceptTouchEvent(true);

        super.onStart();
    }
}
