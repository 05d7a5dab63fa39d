package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The user's own voice note (type 4): like AudioMessageHolder with a send status icon in place of
 * the avatar, and a long-press menu anchored on the row.
 */
public final class AudioReplyViewHolder extends RecyclerView.ViewHolder {
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView replyText;
    public TextView replyTitle;
    public TextView timeText;
    public ProgressBar loadingIndicator;
    public ImageView statusIcon;
    public LinearLayout replyLayout;
    public View messageContainer;

    public AudioReplyViewHolder(View view) {
        super(view);
        messageContainer = view;
    }
}
