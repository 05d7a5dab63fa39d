package chat.adapter.holder;

import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

/**
 * AudioLoadCallback for the user's own voice note rows.
 */
public final class AudioReplyLoadCallback extends AudioLoadCallback {
    public AudioReplyLoadCallback(AudioReplyViewHolder holder, Chat_Models message) {
        super(holder, message);
    }
}
