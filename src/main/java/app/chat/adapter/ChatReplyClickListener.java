/*
 * Click handler for a MessageViewHolder in ChatAdapter with two modes. Each mode first checks that
 * the holder's position is neither -1 nor past the end of chatList.
 */
package app.chat.adapter;

import android.view.View;

import chat.adapter.holder.MessageViewHolder;

import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class ChatReplyClickListener implements View.OnClickListener {
    // 0 jumps to the replied message, any other value shows the message text
    public final int type;
    public final ChatAdapter adapter;
    public final MessageViewHolder holder;

    public ChatReplyClickListener(ChatAdapter chatAdapter, MessageViewHolder messageViewHolder, int i) {
        this.type = i;
        this.adapter = chatAdapter;
        this.holder = messageViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.type != 0) {
            ChatAdapter chatAdapter = this.adapter;
            MessageViewHolder messageViewHolder = this.holder;
            int adapterPosition = messageViewHolder.getBindingAdapterPosition();
            // messageText is null-checked before it is written. The text is reread from the model,
            // so it shows the current chatList entry rather than what was bound.
            if (adapterPosition != -1 && adapterPosition < chatAdapter.chatList.size() && messageViewHolder.messageText != null) {
                messageViewHolder.messageText.setText(((Chat_Models) chatAdapter.chatList.get(messageViewHolder.getBindingAdapterPosition())).getMessages());
                return;
            }
            return;
        }
        ChatAdapter chatAdapter2 = this.adapter;
        MessageViewHolder messageViewHolder2 = this.holder;
        int adapterPosition2 = messageViewHolder2.getBindingAdapterPosition();
        // Scrolls only when a scroll listener is set and the model's reply_is_delete is 0; any
        // other value leaves the list where it is.
        if (adapterPosition2 != -1 && adapterPosition2 < chatAdapter2.chatList.size() && chatAdapter2.scrollListener != null && ((Chat_Models) chatAdapter2.chatList.get(messageViewHolder2.getBindingAdapterPosition())).getReply_is_delete() == 0) {
            chatAdapter2.scrollListener.scrollToReply((Chat_Models) chatAdapter2.chatList.get(messageViewHolder2.getBindingAdapterPosition()));
        }
    }
}
