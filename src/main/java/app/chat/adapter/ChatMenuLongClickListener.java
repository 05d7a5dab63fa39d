/*
 * Long-press handler for message bubbles that passes the pressed message and most of the adapter's
 * state (selectedMessage, pendingPosition, token, chatList, requestManager, scrollListener) to
 * z1_2.f. Type 0 expects a TextMessageViewHolder and any other value an AudioReplyViewHolder; the
 * two branches differ only in that cast.
 */
package app.chat.adapter;

import chat.adapter.holder.TextMessageViewHolder;
import chat.adapter.holder.AudioReplyViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.z1_2;

import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class ChatMenuLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final ChatAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ChatMenuLongClickListener(ChatAdapter chatAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.type = i;
        this.adapter = chatAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.type != 0) {
            ChatAdapter chatAdapter = this.adapter;
            AudioReplyViewHolder audioReplyViewHolder = (AudioReplyViewHolder) this.holder;
            int adapterPosition = audioReplyViewHolder.getBindingAdapterPosition();
            // Skips a stale holder, either NO_POSITION (-1) or a position past the current end of
            // chatList.
            if (adapterPosition != -1 && adapterPosition < chatAdapter.chatList.size()) {
                z1_2.f(chatAdapter.selectedMessage, audioReplyViewHolder.messageContainer, audioReplyViewHolder, (Chat_Models) chatAdapter.chatList.get(audioReplyViewHolder.getBindingAdapterPosition()), chatAdapter.pendingPosition, chatAdapter.conversation.getToken(), chatAdapter.chatList, chatAdapter, chatAdapter.requestManager, chatAdapter.scrollListener);
            }
            return false;
        }
        ChatAdapter chatAdapter2 = this.adapter;
        TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) this.holder;
        int adapterPosition2 = textMessageViewHolder.getBindingAdapterPosition();
        if (adapterPosition2 != -1 && adapterPosition2 < chatAdapter2.chatList.size()) {
            z1_2.f(chatAdapter2.selectedMessage, textMessageViewHolder.messageContainer, textMessageViewHolder, (Chat_Models) chatAdapter2.chatList.get(textMessageViewHolder.getBindingAdapterPosition()), chatAdapter2.pendingPosition, chatAdapter2.conversation.getToken(), chatAdapter2.chatList, chatAdapter2, chatAdapter2.requestManager, chatAdapter2.scrollListener);
        }
        // Both branches return false, so the long click is never reported as consumed.
        return false;
    }
}
