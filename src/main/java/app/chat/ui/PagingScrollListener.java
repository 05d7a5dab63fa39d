/*
 * Handles paging scroll events for either the post list (mode 0) or the story list (any other
 * mode) of a PhotoListFragment. Every scroll-state change and every load-more call first closes
 * the fragment's dialogs. For posts, load-more uses the id of the last Post in the list to request
 * the next public posts. For stories, it loads the page one below the number it receives.
 */
package app.chat.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import paging.EndlessScrollListener;
import retrofit2.Call;
import app.network.ApiClient;
import app.chat.api.ChatService;
import app.measurement.ActionDispatcher;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;

public final class PagingScrollListener extends EndlessScrollListener {
    public final PhotoListFragment fragment;
    public final int mode; // 0 = post list, otherwise story list

    public PagingScrollListener(PhotoListFragment fragment, LinearLayoutManager layoutManager, int mode) {
        super(layoutManager);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int state) {
        int mode = this.mode;
        PhotoListFragment fragment = this.fragment;
        // Both branches do the same thing, so mode has no effect on scroll-state handling.
        switch (mode) {
            case 0:
                fragment.dismissDialogs();
                break;
            default:
                fragment.dismissDialogs();
                break;
        }
    }

    @Override
    public final void onLoadMore(int page) {
        switch (mode) {
            case 0:
                PhotoListFragment fragment = this.fragment;
                fragment.dismissDialogs();
                // An empty list has no post id to page from, so no request is made.
                if (fragment.items.isEmpty()) break;
                int idx = fragment.items.size() - 1;
                // Page from the id of the last post in the list.
                while (idx > -1) {
                    Object item = fragment.items.get(idx);
                    if (item instanceof Post) {
                        int postId = ((Post) item).getPostId();
                        Account_Status account = Account_Status.getProfile_settings(fragment.v());
                        Call pending = fragment.statusCall;
                        // A new call is made only when none is stored or the stored one has not
                        // been executed. Once the stored call has been executed, no further post
                        // page is requested.
                        if (pending == null || !pending.isExecuted()) {
                            fragment.refreshLayout.setRefreshing(true);
                            fragment.statusCall = ((ChatService)ApiClient.getInstance().service).getPublicPosts(account, postId, "0");
                            fragment.statusCall.enqueue(new ActionDispatcher(28, fragment));
                        }
                        // Returns after the first Post found, whether or not a request was sent.
                        return;
                    }
                    --idx;
                }
                break;
            default:
                fragment = this.fragment;
                fragment.dismissDialogs();
                if (fragment.storyItems.isEmpty()) break;
                // For example, page 3 loads story page 2. An empty story list skips loading
                // entirely.
                fragment.loadStories(page - 1);
                break;
        }
    }
}
