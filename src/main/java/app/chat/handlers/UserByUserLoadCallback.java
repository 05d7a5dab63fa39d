package app.chat.handlers;

import app.core.GlideRequests;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.messages.MiscUtils;
import app.text.SpannableHelper;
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

    /**
     * 0 handles the profile load. Any other value handles a posts page.
     */
    public final int flag;
    public final UserByUser user;

    public UserByUserLoadCallback(UserByUser userByUser, int flag) {
        this.flag = flag;
        this.user = userByUser;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        UserByUser userByUser = this.user;
        int action = this.flag;
        switch (action) {
            case 0: {
                // While finishing, nothing runs, including the loading reset and the profileCall
                // cleanup.
                if (!userByUser.isFinishing()) {
                    Object body = response.body();
                    if (body != null) {
                        // Click listeners are attached only once a non-null profile arrives. Each
                        // one holds this callback and reads user at click time.
                        userByUser.titleView.setOnClickListener(new UserByUserClickListener(this, 0));
                        userByUser.myProfileButton.setOnClickListener(new UserByUserClickListener(this, 1));
                        userByUser.myProfileWithTypeButton.setOnClickListener(new UserByUserClickListener(this, 2));
                        UserProfile response_user = (UserProfile) body;
                        userByUser.userId = response_user.userId;
                        userByUser.editNameButton.setOnClickListener(new UserByUserClickListener(this, 3));
                        userByUser.loadMoreButton.setOnClickListener(new UserByUserClickListener(this, 4));
                        userByUser.followButton.setOnClickListener(new UserByUserClickListener(this, 5));
                        ((GlideRequests) Glide.with(userByUser)).load(response_user.avatarUrl).override(300, 300).placeholder(2131755008).centerCrop().into(userByUser.imageView);
                        if (response_user.hotScore == 1) {
                            userByUser.badgeView.setBackgroundResource(R.drawable.icon_hot_user);
                            // Action 6 has no case of its own in UserByUserClickListener and falls
                            // into its reload branch.
                            userByUser.imageView.setOnClickListener(new UserByUserClickListener(this, 6));
                        }
                        // A nonzero maxLength replaces the server background with the local
                        // drawable.
                        if (MiscUtils.maxLength == 0) {
                            ((GlideRequests) Glide.with(userByUser)).load(response_user.backgroundUrl).circleCrop().into(userByUser.backgroundView);
                        } else {
                            ((GlideRequests) Glide.with(userByUser)).load(Integer.valueOf(R.drawable.circular_background_bar_dark)).circleCrop().into(userByUser.backgroundView);
                        }
                        // Zero followers leaves whatever text the view already had.
                        if (response_user.followers != 0) {
                            userByUser.followersView.setText(String.valueOf(SpannableHelper.create(userByUser.getResources().getString(R.string.delete_contact_msg7) + ":\n").append(response_user.followers).toString()));
                        }
                        if (response_user.gender != 0) {
                            // 0 is View.VISIBLE.
                            userByUser.extraView.setVisibility(0);
                            ((GlideRequests) Glide.with(userByUser)).load(Integer.valueOf(R.drawable.ic_male_red_24dp)).into(userByUser.extraView);
                        }
                        if (response_user.following == 0) {
                            userByUser.editNameButton.setVisibility(0);
                        }
                        userByUser.nameView.setText(response_user.name);
                        // bio must be non-null, or replaceAll throws.
                        userByUser.bioView.setText(response_user.bio.replaceAll(System.lineSeparator(), " "));
                        userByUser.titleView.setText(response_user.title);
                        userByUser.levelView.setText(String.valueOf(userByUser.getResources().getString(R.string.level) + ":\n" + response_user.level));
                        userByUser.rankView.setText(String.valueOf(userByUser.getResources().getString(R.string.rank) + ":\n" + response_user.friendRequest));
                        if (response_user.rank == 0) {
                            userByUser.followButton.setImageResource(R.drawable.baseline_person_add_alt_1_24);
                        } else {
                            userByUser.followButton.setImageResource(R.drawable.baseline_person_remove_alt_1_24);
                        }
                        userByUser.pendingName = null;
                        // This enables the follow action, which checks loaded != 0.
                        userByUser.loaded = 1;
                        List<Post> list = response_user.posts;
                        // A null or empty post list leaves the adapter untouched.
                        if (list != null && !list.isEmpty()) {
                            UserByUser.appendWithHeaders(userByUser, response_user.posts);
                            userByUser.recyclerView.setAdapter(userByUser.adapter);
                        }
                    }
                    // Cleanup runs even when the body was null.
                    UserByUser.stopLoading(userByUser);
                    Call apiCall = userByUser.profileCall;
                    if (apiCall != null) {
                        // profileCall is cancelled and cleared once its response is handled.
                        apiCall.cancel();
                        userByUser.profileCall = null;
                    }
                    userByUser.loading = false;
                    return;
                }
                return;
            }
            default: {
                Object body = response.body();
                // body must be a List. Unlike flag 0, cleanup below runs even while finishing.
                if (body != null && !((List) body).isEmpty() && !userByUser.isFinishing()) {
                    UserByUser.appendWithHeaders(userByUser, (List) body);
                    userByUser.recyclerView.setAdapter(userByUser.adapter);
                }
                Call apiCall = userByUser.postsCall;
                if (apiCall != null) {
                    apiCall.cancel();
                    userByUser.postsCall = null;
                }
                UserByUser.stopLoading(userByUser);
                userByUser.loading = false;
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        UserByUser userByUser = this.user;
        int action = this.flag;
        switch (action) {
            case 0: {
                // Failure does the same cleanup as success but changes no views.
                if (!userByUser.isFinishing()) {
                    userByUser.loading = false;
                    UserByUser.stopLoading(userByUser);
                    Call apiCall = userByUser.profileCall;
                    if (apiCall != null) {
                        apiCall.cancel();
                        userByUser.profileCall = null;
                    }
                    return;
                }
                return;
            }
            default: {
                if (!userByUser.isFinishing()) {
                    Call apiCall = userByUser.postsCall;
                    if (apiCall != null) {
                        apiCall.cancel();
                        userByUser.postsCall = null;
                    }
                    UserByUser.stopLoading(userByUser);
                    userByUser.loading = false;
                    error.fillInStackTrace();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onRefreshComplete() {
        // Only stops the refresh indicator; loading state is handled in onResponse and onFailure.
        this.user.refreshLayout.setRefreshing(false);
    }
}
