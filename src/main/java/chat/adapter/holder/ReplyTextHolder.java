/*
 * A MessageViewHolder subtype whose constructor only delegates; it declares extra view fields for
 * a reply text row alongside those the base class looks up.
 */
package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import prisavan.msgatiplus.TagUser.SocialTextView;

public final class ReplyTextHolder extends MessageViewHolder {

    public ConstraintLayout contentLayout;
    public SocialTextView messageText3;
    public ImageView statusIcon;
    public TextView timeText3;
    public TextView replyTitle2;
    public TextView replyText2;
    public LinearLayout replyLayout2;

    public ReplyTextHolder(View view) {
        super(view);
    }
}
