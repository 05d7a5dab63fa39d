/*
 * Holds the seven views of a user row as public fields; the constructor only passes the row view
 * up, so UserListAdapter2 fills them right after creating the holder.
 */
package app.useradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.e0_2;

import prisavan.msgatiplus.TagUser.SocialTextView;

/**
 * View holder for a user row.
 */
public final class UserViewHolder2 extends e0_2 {
    public ImageView avatar;
    public TextView followerCount;
    public ImageView statusIcon, badge, typeIcon;
    public TextView name;
    public SocialTextView summary;

    public UserViewHolder2(View itemView) {
        super(itemView);
    }
}
