/*
 * Same two click modes as ChatReplyClickListener, for a TextMessageViewHolder. Type 0 asks
 * scrollListener to jump to the replied message, and any other value rewrites messageText from the
 * model. Both modes first check that the holder's position still lies inside chatList.
 */
package app.chat.adapter;

import chat.adapter.holder.TextMessageViewHolder;

import android.view.View;

import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class ChatTextClickListener implements View.OnClickListener {
    public final int type;
    public final ChatAdapter adapter;
    public final TextMessageViewHolder holder;

    public ChatTextClickListener(ChatAdapter chatAdapter, TextMessageViewHolder textMessageViewHolder, int i) {
        this.type = i;
        this.adapter = chatAdapter;
        this.holder = textMessageViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.type != 0) {
            ChatAdapter chatAdapter = this.adapter;
            TextMessageViewHolder textMessageViewHolder = this.holder;
            int adapterPosition = textMessageViewHolder.getBindingAdapterPosition();
            // Unlike the reply holder, this one leaves a message with status 3 untouched, and it
            // also requires messageText to be non-null.
            if (adapterPosition != -1 && adapterPosition < chatAdapter.chatList.size() && ((Chat_Models) chatAdapter.chatList.get(textMessageViewHolder.getBindingAdapterPosition())).getStatus() != 3 && textMessageViewHolder.messageText != null) {
                textMessageViewHolder.messageText.setText(((Chat_Models) chatAdapter.chatList.get(textMessageViewHolder.getBindingAdapterPosition())).getMessages());
                return;
            }
            return;
        }
        ChatAdapter chatAdapter2 = this.adapter;
        TextMessageViewHolder textMessageViewHolder2 = this.holder;
        int adapterPosition2 = textMessageViewHolder2.getBindingAdapterPosition();
        // A jump needs both a scroll listener and reply_is_delete equal to 0.
        if (adapterPosition2 != -1 && adapterPosition2 < chatAdapter2.chatList.size() && chatAdapter2.scrollListener != null && ((Chat_Models) chatAdapter2.chatList.get(textMessageViewHolder2.getBindingAdapterPosition())).getReply_is_delete() == 0) {
            chatAdapter2.scrollListener.scrollToReply((Chat_Models) chatAdapter2.chatList.get(textMessageViewHolder2.getBindingAdapterPosition()));
        }
    }
}
