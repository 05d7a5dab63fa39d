/*
 * Drives paging for ProfileFeedFragment. Kind 0 loads the next page of posts after the last loaded
 * post id, and any other kind loads story pages by number. Every scroll-state change and load-more
 * call first cancels the fragment's pending requests. The post request is tracked in
 * profileRequest, which CallbackDispatcher of kind 1 clears when the call ends.
 */
package app.chat.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import retrofit2.Call;
import paging.EndlessScrollListener;
import app.chat.api.ChatService;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;

public final class PagerScrollListener extends EndlessScrollListener {
    /**
     * Kind 0 pages the post feed; any other value pages stories.
     */
    public final int kind;
    public final ProfileFeedFragment fragment;

    public PagerScrollListener(ProfileFeedFragment profileFeedFragment, LinearLayoutManager linearLayoutManager, int kind) {
        super(linearLayoutManager);
        this.kind = kind;
        this.fragment = profileFeedFragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                this.fragment.cancelPendingRequests();
                return;
            default:
                this.fragment.cancelPendingRequests();
                return;
        }
    }

    @Override
    public final void onLoadMore(int page) {
        switch (this.kind) {
            case 0:
                ProfileFeedFragment profileFeedFragment = this.fragment;
                profileFeedFragment.cancelPendingRequests();
                // An empty feed has no post to continue from, so no request is made.
                if (profileFeedFragment.feedItems.isEmpty()) {
                    return;
                }
                // Continue from the last post currently in the feed
                for (int index = profileFeedFragment.feedItems.size() - 1; index > -1; index--) {
                    if (profileFeedFragment.feedItems.get(index) instanceof Post) {
                        int postId = ((Post) profileFeedFragment.feedItems.get(index)).getPostId();
                        Account_Status profile_settings = Account_Status.getProfile_settings(profileFeedFragment.v());
                        Call apiCall = profileFeedFragment.profileRequest;
                        // A new page starts only when no request is tracked or the tracked one has
                        // not run yet, which stops duplicate loads.
                        if (apiCall == null || !apiCall.isExecuted()) {
                            profileFeedFragment.swipeRefresh.setRefreshing(true);
                            Call followMessages = ((ChatService) ApiClient.getInstance().service).getFollowMessages(profile_settings, postId);
                            profileFeedFragment.profileRequest = followMessages;
                            followMessages.enqueue(new CallbackDispatcher(1, profileFeedFragment));
                            return;
                        }
                        return;
                    }
                }
                // No Post in the feed means no request.
                return;
            default:
                ProfileFeedFragment profileFeedFragment2 = this.fragment;
                profileFeedFragment2.cancelPendingRequests();
                if (profileFeedFragment2.storyItems.isEmpty()) {
                    return;
                }
                // loadPage gets one less than the page passed in: page 2 loads page 1.
                profileFeedFragment2.loadPage(page - 1);
                return;
        }
    }
}
