package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.z1_2;

import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Models.Post;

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
        avatarView = view.findViewById(2131362240);
        nameView = view.findViewById(2131362765);
        dateView = view.findViewById(2131362766);
        captionView = view.findViewById(2131361964);
        thumbView = view.findViewById(2131362500);
        likeIcon = view.findViewById(2131362377);
        itemLayout = likeIcon;
        likeCountView = view.findViewById(2131362785);
        replyCountView = view.findViewById(2131362395);
        menuButton = view.findViewById(2131362383);
        replyButton = likeCountView;
        shareButton = view.findViewById(2131362239);
        linkButton = nameView;
        footerLayout = view.findViewById(2131362370);
        commentButton = view.findViewById(2131362258);
    }

    public void bind(Post post, GlideRequestManager glide) {
        glide.v(post.getAuthor()).l(2131755008).f().T(avatarView);
        nameView.setText(post.getLocation());
        dateView.setText(z1_2.p(post.getCreatedAt()));
        if (captionView != null) {
            captionView.setText(post.getTitle());
        }
        if (thumbView != null) {
            glide.v(post.getImageUrl()).w(2131231177).T(thumbView);
        }
        replyCountView.setText(String.valueOf(post.getCommentTotal()));
        refreshItem(post);
    }

    // Reaction icons by status 0 (none) to 5, as on the post detail screen.
    static final int[] REACTIONS = {2131231044, 2131231045, 2131230843, 2131231180, 2131231010, 2131231196};

    public void refreshItem(Post post) {
        int status = post.getStatus();
        likeIcon.setImageResource(REACTIONS[status >= 0 && status < REACTIONS.length ? status : 1]);
        likeCountView.setText(String.valueOf(post.getLikeCount()));
    }
}
