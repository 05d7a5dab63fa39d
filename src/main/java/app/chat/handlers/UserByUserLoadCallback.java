/*
 * Handles Retrofit replies for the UserByUser activity: flag 0 is the profile request, and any
 * other flag is a request for more posts. For a profile it stores userId, attaches a
 * UserByUserClickListener with its action number to each clickable view, fills images and texts,
 * sets loaded and adds any embedded posts. For more posts it adds a non-empty list to the adapter.
 * Both paths then stop the refresh indicator, cancel and clear the matching stored call (loadCall
 * or moreCall) and reset isLoading. onRefreshComplete turns the swipe spinner off directly.
 */
package app.chat.handlers;

import app.chat.api.GlideRequestManager;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.messages.MiscUtils;
import text.SpannableHelper;
import app.widget.MentionTextListener;
import com.bumptech.glide.Glide;

import java.util.List;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Models.UserProfile;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * API response callbacks for the UserByUser profile activity:
 * - flag=0: main profile load (UserProfile); populates all views
 * - flag=1: posts load (List of posts); appends to adapter
 *
 * Also stops the refresh indicator of the user's refresh layout.
 */
public final class UserByUserLoadCallback implements Callback, MentionTextListener {

    public final int flag;
    public final UserByUser user;

    public UserByUserLoadCallback(UserByUser userByUser, int flag) {
        this.flag = flag;
        this.user = userByUser;
    }

    /**
     * response.body() is null when Retrofit gets a non-2xx status. In that case both branches skip
     * the view updates but still run their cleanup.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        UserByUser userByUser = this.user;
        int action = this.flag;
        switch (action) {
            case 0: {
                // A profile reply that arrives while the activity is finishing is dropped
                // entirely, cleanup included.
                if (!userByUser.isFinishing()) {
                    Object body = response.body();
                    if (body != null) {
                        // Listeners are attached only once a body arrives, so these views do
                        // nothing on click until a profile loads. Each listener gets this callback
                        // as owner so it can reach the activity.
                        userByUser.titleText.setOnClickListener(new UserByUserClickListener(this, 0));
                        userByUser.actionLayout1.setOnClickListener(new UserByUserClickListener(this, 1));
                        userByUser.actionLayout2.setOnClickListener(new UserByUserClickListener(this, 2));
                        UserProfile response_user = (UserProfile) body;
                        // Stored on the activity because the click actions read userId when
                        // clicked, not when they are created.
                        userByUser.userId = response_user.userId;
                        userByUser.contentFrame.setOnClickListener(new UserByUserClickListener(this, 3));
                        userByUser.menuIcon.setOnClickListener(new UserByUserClickListener(this, 4));
                        userByUser.settingsButton.setOnClickListener(new UserByUserClickListener(this, 5));
                        ((GlideRequestManager) Glide.with(userByUser)).load(response_user.avatarUrl).override(300, 300).placeholder(R.mipmap.action_profile).centerCrop().into(userByUser.profileImage);
                        // Only a hotScore of exactly 1 gets the badge and the avatar click (action
                        // 6). Any other value leaves both unset.
                        if (response_user.hotScore == 1) {
                            userByUser.badgeIcon.setBackgroundResource(R.drawable.icon_hot_user);
                            userByUser.profileImage.setOnClickListener(new UserByUserClickListener(this, 6));
                        }
                        // When MiscUtils.maxLength is nonzero, the cover shows a local drawable
                        // instead of the user's backgroundUrl.
                        if (MiscUtils.maxLength == 0) {
                            ((GlideRequestManager) Glide.with(userByUser)).load(response_user.backgroundUrl).circleCrop().into(userByUser.coverImage);
                        } else {
                            ((GlideRequestManager) Glide.with(userByUser)).load(Integer.valueOf(R.drawable.circular_background_bar_dark)).circleCrop().into(userByUser.coverImage);
                        }
                        // The follower text is set only when the count is nonzero. A zero count
                        // leaves the view's existing text.
                        if (response_user.followers != 0) {
                            userByUser.followersText.setText(String.valueOf(SpannableHelper.newBuilder(userByUser.getResources().getString(R.string.delete_contact_msg7) + ":\n").append(response_user.followers).toString()));
                        }
                        if (response_user.gender != 0) {
                            userByUser.secondaryIcon.setVisibility(0);
                            ((GlideRequestManager) Glide.with(userByUser)).load(Integer.valueOf(R.drawable.ic_male_red_24dp)).into(userByUser.secondaryIcon);
                        }
                        // following == 0 makes contentFrame (action 3, the rename dialog) visible.
                        // This code never hides it again.
                        if (response_user.following == 0) {
                            userByUser.contentFrame.setVisibility(0);
                        }
                        userByUser.countText.setText(response_user.name);
                        // bio must be non-null. Each line separator becomes a space, so a two-line
                        // bio shows on one line.
                        userByUser.bioText.setText(response_user.bio.replaceAll(System.lineSeparator(), " "));
                        userByUser.titleText.setText(response_user.title);
                        // Views and values are paired across differing names: followingText gets
                        // the level, and postsText gets friendRequest under the rank label.
                        userByUser.followingText.setText(String.valueOf(userByUser.getResources().getString(R.string.level) + ":\n" + response_user.level));
                        userByUser.postsText.setText(String.valueOf(userByUser.getResources().getString(R.string.rank) + ":\n" + response_user.friendRequest));
                        // rank 0 shows the add-person icon and any other value the remove icon,
                        // both on the button that sends addFollower (action 5).
                        if (response_user.rank == 0) {
                            userByUser.settingsButton.setImageResource(R.drawable.baseline_person_add_alt_1_24);
                        } else {
                            userByUser.settingsButton.setImageResource(R.drawable.baseline_person_remove_alt_1_24);
                        }
                        userByUser.userTag = null;
                        // loaded = 1 enables action 5 in UserByUserClickListener.
                        userByUser.loaded = 1;
                        List<Post> list = response_user.posts;
                        // Embedded posts are added only if present and non-empty, and the adapter
                        // is then set again on the recycler.
                        if (list != null && !list.isEmpty()) {
                            UserByUser.populateItems(userByUser, response_user.posts);
                            userByUser.recyclerView.setAdapter(userByUser.adapter);
                        }
                    }
                    UserByUser.stopRefreshing(userByUser);
                    // The finished call is cancelled and loadCall set to null, so the activity
                    // keeps no reference to it.
                    Call apiCall = userByUser.loadCall;
                    if (apiCall != null) {
                        apiCall.cancel();
                        userByUser.loadCall = null;
                    }
                    userByUser.isLoading = false;
                    return;
                }
                return;
            }
            default: {
                Object body = response.body();
                // The body is cast to List without a check. An empty list or a finishing activity
                // leaves the adapter alone. Unlike the profile branch, the cleanup below runs even
                // while the activity is finishing.
                if (body != null && !((List) body).isEmpty() && !userByUser.isFinishing()) {
                    UserByUser.populateItems(userByUser, (List) body);
                    userByUser.recyclerView.setAdapter(userByUser.adapter);
                }
                Call apiCall = userByUser.moreCall;
                if (apiCall != null) {
                    apiCall.cancel();
                    userByUser.moreCall = null;
                }
                UserByUser.stopRefreshing(userByUser);
                userByUser.isLoading = false;
                return;
            }
        }
    }

    /**
     * Failures only clean up and show no message. Both branches skip everything when the activity
     * is finishing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        UserByUser userByUser = this.user;
        int action = this.flag;
        switch (action) {
            case 0: {
                if (!userByUser.isFinishing()) {
                    userByUser.isLoading = false;
                    UserByUser.stopRefreshing(userByUser);
                    Call apiCall = userByUser.loadCall;
                    if (apiCall != null) {
                        apiCall.cancel();
                        userByUser.loadCall = null;
                    }
                    return;
                }
                return;
            }
            default: {
                if (!userByUser.isFinishing()) {
                    Call apiCall = userByUser.moreCall;
                    if (apiCall != null) {
                        apiCall.cancel();
                        userByUser.moreCall = null;
                    }
                    UserByUser.stopRefreshing(userByUser);
                    userByUser.isLoading = false;
                    error.fillInStackTrace();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Called through MentionTextListener. It only stops the swipe spinner and touches no other
     * state.
     */
    @Override
    public final void onRefreshComplete() {
        this.user.swipeRefresh.setRefreshing(false);
    }
}
