package app.mention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.TagUser.SocialTextView;

/** A mention suggestion row (RecyclerAdapter's default mode); the creator assigns the views. */
public final class MentionViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView titleText;
    public SocialTextView bodyText;

    public MentionViewHolder(View itemView) {
        super(itemView);
    }
}
