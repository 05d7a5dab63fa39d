package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import prisavan.msgatiplus.TagUser.SocialTextView;

/**
 * Media from the other user with text and no reply (type 9); bound by MessageViewHolder.bindMessage.
 */
public final class IncomingMediaViewHolder extends MessageViewHolder {
    public SocialTextView messageText;
    public TextView timeText;
    public ImageView messageImage;
    public ImageView avatarImage;

    public IncomingMediaViewHolder(View view) {
        super(view);
    }
}
