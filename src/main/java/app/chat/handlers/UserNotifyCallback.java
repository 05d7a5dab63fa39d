/*
 * Fills the FullMessagUsernotify screen from a PostResponse. A missing body or an unsuccessful
 * status shows a session error toast and finishes the activity. Otherwise the post is stored in
 * likeModel and, when present, drives the screen's views: counters, reaction icon, category text,
 * images loaded through one GlideRequestManager, timestamp, caption and comments. Several views
 * get listeners that wrap the activity with a mode. A failed call shows an error toast and
 * finishes the activity unless it is already finishing.
 */
package app.chat.handlers;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.internal.measurement.z1_2;

import app.broadcast.MentionClickListener;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import app.list.ActionClickListener;
import app.messages.MiscUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.chat.adapter.CallbackHub;
import text.SpannableHelper;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Models.PostResponse;

public final class UserNotifyCallback implements Callback {

    private final FullMessagUsernotify activity;

    public UserNotifyCallback(FullMessagUsernotify activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final FullMessagUsernotify activity = this.activity;
        if (response.body() == null || !response.isSuccessful()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.lbl_error_session), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        // From here response.body() is known to be non-null and is read as a PostResponse. A body
        // of another type would throw ClassCastException.
        PostResponse postResponse = (PostResponse) response.body();
        // With a null post the toast and finish both run. likeModel is then set to null, so the
        // guard below skips all view updates.
        if (postResponse.getPost() == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.lbl_error_like), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        // This assignment overwrites any earlier likeModel, even when the new post is null.
        activity.likeModel = postResponse.getPost();
        if (activity.likeModel != null) {
            final FullMessagUsernotify activity2 = this.activity;

            // One request manager, tied to activity2, is built here and used for each image load
            // below.
            GlideRequestManager glideRequest = (GlideRequestManager) c_2.c(activity2).e(activity2);
            // An active score of exactly 1 dims comment to half opacity and hides
            // footer. Any other value shows the container.
            if (activity.likeModel.getActiveScore() == 1) {
                activity.comment.setAlpha(0.5f);
                activity.footer.setVisibility(View.INVISIBLE);
            } else {
                activity.footer.setVisibility(View.VISIBLE);
            }
            // cat gets an ActionClickListener of mode 4 holding this post, so its clicks act on
            // the likeModel from this response.
            activity.cat.setOnClickListener(new ActionClickListener(activity, 4, activity.likeModel));

            // A non-zero MiscUtils.bufferSize overrides caption's text size, while 0 keeps the
            // size from the layout.
            if (MiscUtils.bufferSize != 0) {
                activity.caption.setTextSize(MiscUtils.bufferSize);
            }

            // search is the lbl_point string plus a space. With 12 likes, the text is built from
            // search followed by 12. A count of zero or less shows lbl_content_like instead.
            final String search = activity.getResources().getString(R.string.lbl_point) + " ";
            if (activity.likeModel.getLikeCount() > 0)
                activity.likeCountText.setText(SpannableHelper.newBuilder(search).append(String.valueOf(activity.likeModel.getLikeCount())).toString());
            else
                activity.likeCountText.setText(activity.getResources().getString(R.string.lbl_content_like));
            // likeCountText and like_iv share MenuClickListener with modes 5 and 6. A long press
            // on like_iv uses MenuLongClickListener mode 0.
            activity.likeCountText.setOnClickListener(new MenuClickListener(activity2, 5));
            activity.like_iv.setOnClickListener(new MenuClickListener(activity2, 6));
            activity.like_iv.setOnLongClickListener(new MenuLongClickListener(activity2, 0));
            activity.nameTextView.setText(activity.likeModel.getSummary());
            // Only statuses 0 to 5 pick an icon. Any other value leaves like_iv's current
            // image unchanged.
            if (activity.likeModel.getStatus() == 0) {
                activity.like_iv.setImageResource(R.drawable.ic_like);
            } else if (activity.likeModel.getStatus() == 1) {
                activity.like_iv.setImageResource(R.drawable.ic_love);
            } else if (activity.likeModel.getStatus() == 2) {
                activity.like_iv.setImageResource(R.drawable.ic_emotion);
            } else if (activity.likeModel.getStatus() == 3) {
                activity.like_iv.setImageResource(R.drawable.ic_smile);
            } else if (activity.likeModel.getStatus() == 4) {
                activity.like_iv.setImageResource(R.drawable.ic_mad);
            } else if (activity.likeModel.getStatus() == 5) {
                activity.like_iv.setImageResource(R.drawable.ic_sad);
            }
            // Any non-zero comment total, negative ones included, shows ic_sent. Only 0 shows
            // ic_send.
            if (activity.likeModel.getCommentTotal() != 0)
                activity.comment.setImageResource(R.drawable.ic_sent);
            else
                activity.comment.setImageResource(R.drawable.ic_send);
            // A category of 3 shows lbl_view, a space and 3. Zero or less clears cat's text.
            if (activity.likeModel.getCategory() > 0) {
                activity.cat.setText(activity.getResources().getString(R.string.lbl_view) + " " + String.valueOf(activity.likeModel.getCategory()));
            } else {
                activity.cat.setText("");
            }
            activity.name.setText(activity.likeModel.getLocation());
            // verifyIcon is shown and loaded only for kind 1, and is removed from layout for every
            // other kind.
            if (activity.likeModel.getKind() == 1){
                activity.verifyIcon.setVisibility(View.VISIBLE);
                ((l_2) glideRequest.u(R.drawable.back_story).e()).T(activity.verifyIcon);
            }else {
                activity.verifyIcon.setVisibility(View.GONE);
            }
            // When MiscUtils.maxLength is 0, the author, current user and post images are loaded
            // from their URLs. Author and profile images are 300 by 300 with a placeholder, and
            // the banner is sized by the post's priority and score. Any other value puts
            // lblview_ad in the author and profile images and lblview_ad2 in the banner.
            if (MiscUtils.maxLength == 0){
                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequest.v(activity.likeModel.getAuthor())).v(300, 300)
                        .l(R.drawable.ic_large_placeholder)).f()).T(activity.authorImage);

                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequest.v(Account_Status.getProfile_settings().getPhoto_user_profile())).v(300, 300)
                        .l(R.drawable.ic_large_placeholder)).f()).T(activity.profileImage);
                ((l_2) ((l_2) glideRequest.v(activity.likeModel.getImageUrl()).e()).v(activity.likeModel.getPriority(), activity.likeModel.getScore())).T(activity.bannerImage);

            }else {
                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequest.u(R.drawable.lblview_ad)).v(300, 300)
                        .l(R.drawable.ic_large_placeholder)).f()).T(activity.authorImage);

                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequest.u(R.drawable.lblview_ad)).v(300, 300)
                        .l(R.drawable.ic_large_placeholder)).f()).T(activity.profileImage);

                glideRequest.u(R.drawable.lblview_ad2).T(activity.bannerImage);
            }
            activity.loc.setText(z1_2.p(activity.likeModel.getCreatedAt()));
            // A view count of 0 hides bannerImage even though an image was just requested for it.
            if (activity.likeModel.getViewCount() == 0)
                activity.bannerImage.setVisibility(View.GONE);
            else
                activity.bannerImage.setVisibility(View.VISIBLE);
            // A null or empty title hides caption entirely instead of showing an empty line.
            if (activity.likeModel.getTitle() != null && !activity.likeModel.getTitle().isEmpty()) {
                activity.caption.setText(activity.likeModel.getTitle());
                activity.caption.setVisibility(View.VISIBLE);
            } else {
                activity.caption.setVisibility(View.GONE);
            }
            // Caption link handlers are set again on each response: CallbackHub mode 0 for
            // hashtags, and MentionClickListener modes 24 and 25 for mentions and hyperlinks.
            activity.caption.setOnHashtagClickListener(new CallbackHub(0));
            activity.caption.setOnMentionClickListener(new MentionClickListener(24));
            activity.caption.setOnHyperlinkClickListener(new MentionClickListener(25));
            // Comments are appended, not replaced, so earlier rows in dataList stay. A null or
            // empty list leaves the list and the adapter untouched.
            if (postResponse.comments != null && !postResponse.comments.isEmpty()) {
                activity.dataList.addAll(postResponse.comments);
                activity.adapter.d();
            }
            // swipeRefreshLayout_folow may be null here, and setRefreshing(false) is called only when its K
            // flag is set.
            if (activity.swipeRefreshLayout_folow != null && activity.swipeRefreshLayout_folow.K) {
                activity.swipeRefreshLayout_folow.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        final FullMessagUsernotify activity = this.activity;
        if (!activity.isFinishing()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.lbl_error), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    /**
     * Precondition: likeModel must already hold a post from onResponse, because its title is read
     * without a null check.
     */
    public void onRetry() {
        final FullMessagUsernotify activity = this.activity;
        // Nothing changes when e_2.d(activity) is true. Otherwise caption is reset to the post
        // title.
        if (e_2.d(activity)) {
            return;
        }
        activity.caption.setText(activity.likeModel.getTitle());
    }
}
