/*
 * Polling task like PlaybackCompletionRunnable, but driving an AudioMessageHolder seek bar. It
 * copies the AudioPlayer position into the bar and the message's playing_seek until duration is
 * reached, then resets and shuts down the scheduler of the ChatAdapter in listener.data. Non-zero
 * type uses shutdownNow and 0 uses shutdown.
 */
package app.chat.adapter;

import chat.adapter.holder.AudioMessageHolder;

import android.media.MediaPlayer;

import audio.AudioPlayer;
import app.list.ActionClickListener;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class PlaybackTickRunnable implements Runnable {
    public final int type;
    public final ActionClickListener listener;
    public final int duration;
    public final Chat_Models message;

    public PlaybackTickRunnable(ActionClickListener actionClickListener, int i, Chat_Models chat_Models, int i2) {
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
                // Below duration, for example at 1500 of 4000 ms, the bar and playing_seek both
                // become 1500 and the task returns.
                if (((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition() < i) {
                    ((AudioMessageHolder) actionClickListener.target).seekBar.setProgress(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                    chat_Models.setPlaying_seek(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                    return;
                }
                chat_Models.setIs_playing(false);
                chat_Models.setPlaying_seek(0);
                ((AudioMessageHolder) actionClickListener.target).seekBar.setMax(chat_Models.getWidth());
                ((AudioMessageHolder) actionClickListener.target).seekBar.setProgress(0);
                ((ChatAdapter) actionClickListener.data).scheduler.shutdownNow();
                return;
            }
            // Without a media player, only is_playing is cleared; the bar and the scheduler are
            // not touched.
            chat_Models.setIs_playing(false);
            return;
        }
        ActionClickListener actionClickListener2 = this.listener;
        int i2 = this.duration;
        Chat_Models chat_Models2 = this.message;
        if (AudioPlayer.getInstance().mediaPlayer != null) {
            if (((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition() < i2) {
                ((AudioMessageHolder) actionClickListener2.target).seekBar.setProgress(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                chat_Models2.setPlaying_seek(((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).getCurrentPosition());
                return;
            }
            // Same reset as the other branch, but ends with shutdown, so tasks already submitted
            // may still run.
            chat_Models2.setIs_playing(false);
            chat_Models2.setPlaying_seek(0);
            ((AudioMessageHolder) actionClickListener2.target).seekBar.setMax(chat_Models2.getWidth());
            ((AudioMessageHolder) actionClickListener2.target).seekBar.setProgress(0);
            ((ChatAdapter) actionClickListener2.data).scheduler.shutdown();
            return;
        }
        chat_Models2.setIs_playing(false);
    }
}
