package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A voice note from the other user (type 3): avatar, play button, seek bar, duration and an
 * optional quoted reply.
 */
public final class AudioMessageHolder extends RecyclerView.ViewHolder {
    public ImageView avatarImage;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView replyText;
    public TextView replyTitle;
    public TextView timeText;
    public ProgressBar loadingIndicator;
    public LinearLayout replyLayout;

    public AudioMessageHolder(View view) {
        super(view);
    }
}
