/*
 * Holds the views of one comment row, which UserItemClickListener and PopupMenuItemListener use.
 * The constructor does not set the public fields, so whoever creates the holder must fill them.
 */
package app.useradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.TagUser.SocialTextView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public SocialTextView bioText;
    public TextView nameText;
    public SocialTextView tagText;
    public TextView timeText;
    public ImageView badge;

    public UserViewHolder(View view) {
        super(view);
    }
}
