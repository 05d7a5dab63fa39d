/*
 * A MessageViewHolder subtype for text rows; its constructor only delegates, and the class adds
 * fields for a second text view, time label, content layout and thumbnail.
 */
package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import prisavan.msgatiplus.TagUser.SocialTextView;

public final class TextMessageHolder extends MessageViewHolder {
    public SocialTextView messageText2;
    public ConstraintLayout contentLayout;
    public TextView timeText2;
    public ImageView thumbImage;

    public TextMessageHolder(View view) {
        super(view);
    }
}
