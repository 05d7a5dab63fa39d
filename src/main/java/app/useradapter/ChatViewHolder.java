/*
 * Holds five public view slots for a row; the constructor only passes the row view up, so the
 * slots stay null until someone assigns them.
 */
package app.useradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the rows of UserListAdapter.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail, icon, image;
    public TextView title, subtitle;

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
