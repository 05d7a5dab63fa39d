package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.z1_2;

import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.R;

/**
 * A post row (type 1: image with text) and the base of the text-only and image-only rows. Views
 * are found by id here; ChatListAdapter.bindClickListeners wires them.
 */
public class UserItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView dateView;
    public SocialTextView captionView;
    public ImageView thumbView;
    // The reaction icon: tap likes, long press opens the reaction picker.
    public ImageView likeIcon;
    public View itemLayout;
    public TextView likeCountView;
    public TextView replyCountView;
    // Copy the text (menuButton), likers list (replyButton), share, author profile (linkButton),
    // comment (footerLayout) and the post menu (commentButton).
    public View menuButton;
    public View replyButton;
    public View shareButton;
    public View linkButton;
    public View footerLayout;
    public View commentButton;

    public UserItemViewHolder(View view) {
        super(view);
        avatarView = view.findViewById(R.id.post_avatar);
        nameView = view.findViewById(R.id.post_name);
        dateView = view.findViewById(R.id.post_date);
        captionView = view.findViewById(R.id.post_body);
        thumbView = view.findViewById(R.id.post_image);
        likeIcon = view.findViewById(R.id.post_icon);
        itemLayout = likeIcon;
        likeCountView = view.findViewById(R.id.post_like_count);
        replyCountView = view.findViewById(R.id.post_reply_count);
        menuButton = view.findViewById(R.id.post_first_icon);
        replyButton = likeCountView;
        shareButton = view.findViewById(R.id.post_share);
        linkButton = nameView;
        footerLayout = view.findViewById(R.id.post_second_icon);
        commentButton = view.findViewById(R.id.post_third_icon);
    }

    public void bind(Post post, GlideRequestManager glide) {
        glide.v(post.getAuthor()).l(R.mipmap.action_profile).f().T(avatarView);
        nameView.setText(post.getLocation());
        dateView.setText(z1_2.p(post.getCreatedAt()));
        if (captionView != null) {
            captionView.setText(post.getTitle());
        }
        if (thumbView != null) {
            glide.v(post.getImageUrl()).w(R.drawable.image_error).T(thumbView);
        }
        replyCountView.setText(String.valueOf(post.getCommentTotal()));
        refreshItem(post);
    }

    // Reaction icons by status 0 (none) to 5, as on the post detail screen.
    static final int[] REACTIONS = {R.drawable.reaction_none, R.drawable.reaction_1, R.drawable.reaction_2, R.drawable.reaction_3, R.drawable.reaction_4, R.drawable.reaction_5};

    public void refreshItem(Post post) {
        int status = post.getStatus();
        likeIcon.setImageResource(REACTIONS[status >= 0 && status < REACTIONS.length ? status : 1]);
        likeCountView.setText(String.valueOf(post.getLikeCount()));
    }
}
