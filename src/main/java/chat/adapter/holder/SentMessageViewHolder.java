package chat.adapter.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The user's own text row without a reply (type 17); ChatAdapter binds it inline.
 */
public final class SentMessageViewHolder extends TextMessageViewHolder {
    public ConstraintLayout bubbleLayout;
    public ConstraintLayout contentLayout;

    public SentMessageViewHolder(View view) {
        super(view);
    }
}
