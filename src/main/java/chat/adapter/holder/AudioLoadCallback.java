/*
 * Receives the downloaded voice-note file and stores it under audio by the name
 * FileUtils.fileNameOf derives from the message. If the row is still bound to that message, it
 * reveals the player controls. A failed download only hides the spinner.
 */
package chat.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.z1_2;

import java.io.File;

import app.media.MediaUtils;
import files.FileUtils;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import target.ImageLoadTarget;
import transition.ResourceTransition;
import prisavan.msgatiplus.R;

/**
 * Target for a voice note's download: saves the file under "audio" by the name ChatAdapter looks
 * for, then, while the row still shows that message, swaps the spinner for the play button,
 * duration and seek bar.
 */
public class AudioLoadCallback extends ImageLoadTarget {
    public final RecyclerView.ViewHolder holder;
    public final Chat_Models message;

    public AudioLoadCallback(RecyclerView.ViewHolder holder, Chat_Models message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        View row = holder.itemView;
        // Saving comes before the tag check, so the file is kept even when the row has since been
        // reused for another message.
        MediaUtils.saveStreamToFile((File) resource, "audio", FileUtils.fileNameOf(message, "/", 1, message.getFile_path()), row.getContext());
        // Rows are recycled; the tag is compared by identity with the message this load was
        // started for.
        if (row.getTag() != message) return;
        row.findViewById(R.id.audio_loading).setVisibility(View.GONE);
        row.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
        TextView duration = row.findViewById(R.id.audio_duration);
        duration.setVisibility(View.VISIBLE);
        // getWidth() is the clip length here: it fills the duration text and the seek bar's
        // maximum, and getPlaying_seek() restores the saved position.
        duration.setText(z1_2.i(message.getWidth()));
        SeekBar seekBar = row.findViewById(R.id.progress);
        seekBar.setMax(message.getWidth());
        seekBar.setProgress(message.getPlaying_seek());
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        holder.itemView.findViewById(R.id.audio_loading).setVisibility(View.GONE);
    }
}
