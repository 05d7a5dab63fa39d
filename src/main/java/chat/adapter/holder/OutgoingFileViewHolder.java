package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Media from the other user with neither text nor reply (type 10); bound by
 * MessageViewHolder.bindMessage.
 */
public final class OutgoingFileViewHolder extends MessageViewHolder {
    public TextView timeText;
    public ImageView messageImage;
    public ImageView avatarImage;

    public OutgoingFileViewHolder(View view) {
        super(view);
    }
}
