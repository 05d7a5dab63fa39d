package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Media from the other user quoting a reply, without text (type 11); bound by
 * MessageViewHolder.bindMessage.
 */
public final class IncomingFileViewHolder extends MessageViewHolder {
    public TextView timeText;
    public ImageView messageImage;
    public ImageView avatarImage;
    public TextView replyText;
    public TextView replyTitle;
    public LinearLayout replyLayout;

    public IncomingFileViewHolder(View view) {
        super(view);
    }
}
