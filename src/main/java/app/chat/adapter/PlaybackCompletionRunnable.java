/*
 * Polling task that copies the shared AudioPlayer position onto an AudioReplyViewHolder seek bar
 * and the message's playing_seek, and stops playback tracking once duration is reached.
 * listener.target must be that holder and listener.data the ChatAdapter whose scheduler is shut
 * down at the end. Type only chooses how the scheduler stops: non-zero calls shutdownNow, which
 * also attempts to interrupt running tasks and drops queued ones, and 0 calls shutdown, which lets
 * submitted tasks finish.
 */
package app.chat.adapter;

import chat.adapter.holder.AudioReplyViewHolder;

import android.media.MediaPlayer;

import audio.AudioPlayer;
import app.list.ActionClickListener;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class PlaybackCompletionRunnable implements Runnable {
    public final int type;
    public final ActionClickListener listener;
    public final int duration;
    public final Chat_Models message;

    public PlaybackCompletionRunnable(ActionClickListener actionClickListener, int i, Chat_Models chat_Models, int i2) {
        this.type = i2;
        this.listener = actionClickListener;
        this.duration = i;
        this.message = chat_Models;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            ActionClickListener actionClickListener = this.listener;
            int i = this.duration;
            Chat_Models chat_Models = this.message;
            if (AudioPlayer.getInstance().mediaPlayer != null) {
                // While the position is below duration, for example 3200 of 5000 ms, the bar and
                // the model both take 3200 and nothing else changes.
                if (((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition() < i) {
                    ((AudioReplyViewHolder) actionClickListener.target).seekBar.setProgress(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                    chat_Models.setPlaying_seek(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                    return;
                }
                // At or past duration, the model resets to not playing at seek 0, and both max and
                // progress of the bar become 0.
                chat_Models.setIs_playing(false);
                chat_Models.setPlaying_seek(0);
                ((AudioReplyViewHolder) actionClickListener.target).seekBar.setMax(0);
                ((AudioReplyViewHolder) actionClickListener.target).seekBar.setProgress(0);
                ((ChatAdapter) actionClickListener.data).scheduler.shutdownNow();
                return;
            }
            // Without a media player, the model is only marked not playing; the bar and the
            // scheduler are left as they are.
            chat_Models.setIs_playing(false);
            return;
        }
        ActionClickListener actionClickListener2 = this.listener;
        int i2 = this.duration;
        Chat_Models chat_Models2 = this.message;
        if (AudioPlayer.getInstance().mediaPlayer != null) {
            if (((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition() < i2) {
                ((AudioReplyViewHolder) actionClickListener2.target).seekBar.setProgress(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                chat_Models2.setPlaying_seek(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                return;
            }
            chat_Models2.setIs_playing(false);
            chat_Models2.setPlaying_seek(0);
            ((AudioReplyViewHolder) actionClickListener2.target).seekBar.setMax(0);
            ((AudioReplyViewHolder) actionClickListener2.target).seekBar.setProgress(0);
            ((ChatAdapter) actionClickListener2.data).scheduler.shutdown();
            return;
        }
        chat_Models2.setIs_playing(false);
    }
}
