package holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the notifications list; ChatListAdapter finds the views and binds them.
 */
public final class NotificationHolder extends RecyclerView.ViewHolder {
    public String cachedText;
    public TextView timeView;
    public TextView messageView;
    public ImageView avatarView;
    public ImageView iconView;
    public ViewGroup rowLayout;

    public NotificationHolder(View view) {
        super(view);
    }
}
