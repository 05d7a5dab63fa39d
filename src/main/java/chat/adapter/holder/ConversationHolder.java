package chat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the conversations list; ChatListAdapter finds the views and binds them.
 */
public final class ConversationHolder extends RecyclerView.ViewHolder {
    public TextView timeView;
    public TextView messageView;
    public TextView titleView;
    public ImageView avatarView;
    public TextView unreadCountView;
    public ViewGroup unreadContainer;

    public ConversationHolder(View view) {
        super(view);
    }
}
