package chat.adapter.holder;

import android.view.View;

/**
 * The user's own text row quoting a reply (type 14); ChatAdapter binds it inline.
 */
public final class ReplyTextViewHolder extends TextMessageViewHolder {
    public ReplyTextViewHolder(View view) {
        super(view);
    }
}
