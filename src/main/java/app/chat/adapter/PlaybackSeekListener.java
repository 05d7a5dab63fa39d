/*
 * Seek bar listener that, when the user releases the thumb, stores the bar's progress in the
 * message's playing_seek. Type 0 expects an AudioMessageHolder and any other value an
 * AudioReplyViewHolder. onProgressChanged and onStartTrackingTouch do nothing.
 */
package app.chat.adapter;

import chat.adapter.holder.AudioMessageHolder;
import chat.adapter.holder.AudioReplyViewHolder;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final ChatAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public PlaybackSeekListener(ChatAdapter chatAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.type = i;
        this.adapter = chatAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.type != 0) {
            ChatAdapter chatAdapter = this.adapter;
            AudioReplyViewHolder audioReplyViewHolder = (AudioReplyViewHolder) this.holder;
            int adapterPosition = audioReplyViewHolder.getBindingAdapterPosition();
            // Skips a stale holder whose position is -1 or past the end of chatList.
            if (adapterPosition != -1 && adapterPosition < chatAdapter.chatList.size()) {
                Chat_Models chat_Models = (Chat_Models) chatAdapter.chatList.get(audioReplyViewHolder.getBindingAdapterPosition());
                // The progress is saved only while the message is not playing, so a drag made
                // during playback is not stored here.
                if (!chat_Models.isIs_playing()) {
                    chat_Models.setPlaying_seek(audioReplyViewHolder.seekBar.getProgress());
                    return;
                }
                return;
            }
            return;
        }
        ChatAdapter chatAdapter2 = this.adapter;
        AudioMessageHolder audioMessageHolder2 = (AudioMessageHolder) this.holder;
        int adapterPosition2 = audioMessageHolder2.getBindingAdapterPosition();
        // Same position check and save rule as the other branch, applied to the
        // AudioMessageHolder.
        if (adapterPosition2 != -1 && adapterPosition2 < chatAdapter2.chatList.size()) {
            Chat_Models chat_Models2 = (Chat_Models) chatAdapter2.chatList.get(audioMessageHolder2.getBindingAdapterPosition());
            if (!chat_Models2.isIs_playing()) {
                chat_Models2.setPlaying_seek(audioMessageHolder2.seekBar.getProgress());
            }
        }
    }

    private void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
    }

    private void onUserProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    private void onTrackingStarted(SeekBar seekBar) {
    }

    private void onTrackingStopped(SeekBar seekBar) {
    }
}
