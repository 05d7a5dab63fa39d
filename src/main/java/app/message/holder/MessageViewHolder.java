package app.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A message row. FullinfoMessg's rows (RecyclerAdapter) use titleText, bodyText, thumbnail and
 * indicator; the message lists (MessageListState) use messageText, messageImage, unreadBadge and
 * favoriteIcon. The creator assigns the views.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView bodyText;
    public ImageView thumbnail;
    public ImageView indicator;
    public TextView messageText;
    public ImageView messageImage;
    public View unreadBadge;
    public ImageView favoriteIcon;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
