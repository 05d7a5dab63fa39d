/*
 * Shows the posts for one hashtag taken from the launching intent. onCreate sets up the title and
 * the list, then loadPosts asks the API for posts at offset 0 using the tag with a "#" in front.
 * When the reply holds posts, they are copied into displayItems with placeholder objects mixed in
 * by addItemsWithSeparators, and that list goes to the adapter; an empty or failed reply only
 * shows a toast. A pull-to-refresh clears the adapter and sends the same offset-0 request again,
 * and onDestroy cancels the request kept in tagCall.
 */
package prisavan.msgatiplus.usersection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.s.AppSettings;
import prisavan.msgatiplus.s.SpacingDecoration;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.usersection.a.PostAdapter;
import prisavan.msgatiplus.usersection.x.AdPlaceholder;
import prisavan.msgatiplus.usersection.x.Post;
import image.loading.library.api.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hash_Tag extends Base_Actvity {
    /**
     * Holds the latest request so that onDestroy can cancel it.
     */
    private Call<List<Post>> tagCall;
    private SwipeRefreshLayout refreshLayout;

    // Inserts a placeholder item before every 15th entry, starting at index 1
    static void addItemsWithSeparators(Hash_Tag searchActivity, List list) {
        if (searchActivity == null) {
            throw null;
        }
        // The same AdPlaceholder instance fills every slot. For 20 posts the check matches at i =
        // 1 and i = 16, which gives 22 entries: post0, ad, post1 to post15, ad, post16 to post19.
        // Items are appended to displayItems, so a caller must clear it first.
        AdPlaceholder adPlaceholder = new AdPlaceholder();
        for (int i = 0; i < list.size(); i++) {
            if (i % 15 == 1) {
                searchActivity.displayItems.add(adPlaceholder);
            }
            searchActivity.displayItems.add(list.get(i));
        }
    }
    /**
     * Rebuilt on each successful reply; it mixes posts and placeholders, which is why its element
     * type is Object.
     */
    private List<Object> displayItems = new ArrayList<>();
    private List<Object> feedItems;
    /**
     * Collects every post received across replies; nothing here clears it, so a refresh adds to
     * it.
     */
    private List<Post> posts;
    private PostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash__tag);
        Intent intent = getIntent();
        // The title and every request use this "#"-prefixed tag; if the extra is missing, string
        // concatenation turns it into "#null".
        final String hash_tagk = "#"+intent.getStringExtra( "hash_tag");
        ((TextView) findViewById(R.id.title)).setText(hash_tagk);
        refreshLayout=(SwipeRefreshLayout) findViewById(R.id.swiperefreshLayout);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        posts = new ArrayList<>();
        feedItems = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.h( new SpacingDecoration(10));
        adapter = new PostAdapter(feedItems, ImageLoader.with(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.r(true);
                // A refresh throws away the adapter's current items before fetching the first page
                // again at offset 0.
                adapter.clear();
                loadPosts(0,hash_tagk);
            }
        });
        refreshLayout.r(true);
        loadPosts(0,hash_tagk);
    }
    private void loadPosts(final int offset, final String has_tag) {
        if (AppSettings.sessionKey==null||AppSettings.sessionKey.isEmpty()) {
            AppSettings.sessionKey = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        }else {
            if (!AppSettings.sessionKey.equals("defvalue"))finishAffinity();
        }

        // Sends the offset and the device SDK level along with the user id and token held in
        // AppSettings.
        tagCall = ApiClient.getInstance().getApi().get_post_hashTag(AppSettings.userId, AppSettings.userToken,
                has_tag, offset, Build.VERSION.SDK_INT);
        tagCall.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                // A null body or an empty list is handled like an error and only shows the toast.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    // Clearing first is needed because addItemsWithSeparators appends; without it,
                    // each refresh would duplicate the feed.
                    displayItems.clear();
                    addItemsWithSeparators(Hash_Tag.this,response.body());
                    posts.addAll(response.body());
                    adapter.setItems(displayItems);
                    refreshLayout.r(false);
                } else {
                    refreshLayout.r(false);
                    Toast.makeText(Hash_Tag.this, "لايوجد منشورات بهذا الهشتاج", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                refreshLayout.r(false);
                // On failure, the exception's toString text is shown to the user unchanged.
                Toast.makeText(Hash_Tag.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });


    }
    @Override protected void onDestroy() {
        // Cancels the in-flight request and drops the reference to it.
        if (null != tagCall) {
            tagCall.cancel();
            tagCall = null;
        }
        super.onDestroy();
    }
}
