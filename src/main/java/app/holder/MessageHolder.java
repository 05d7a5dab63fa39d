/*
 * RecyclerView row holder for a chat message, exposing text, avatar and status views as public
 * fields.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageHolder extends RecyclerView.ViewHolder {

    public TextView messageText;
    public ImageView avatar;
    public ImageView statusIcon;

    public MessageHolder(View itemView) {
        // All three view fields stay null after construction and must be assigned before the row
        // is bound.
        super(itemView);

    }
}
