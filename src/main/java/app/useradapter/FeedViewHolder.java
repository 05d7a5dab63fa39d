/*
 * Holds the views of one user row. UserListAdapter's onCreateViewHolder fills every field with
 * findViewById, so each field is null until then.
 */
package app.useradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.TagUser.SocialTextView;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView countText;
    public ImageView likeIcon;
    public SocialTextView bodyText;
    public ImageView thumbnail;
    public TextView titleText;

    public FeedViewHolder(View view) {
        super(view);
    }
}
