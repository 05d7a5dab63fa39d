/*
 * Long-press handler shared by two lists and chosen by type. Type 0 serves chat messages in a
 * ChatAdapter with a MessageViewHolder; any other value serves user rows in a ChatListAdapter with
 * a UserItemViewHolder. Each branch casts the adapter and holder without checking, so type must
 * match what was passed to the constructor. The message branch builds a PopupMenu whose item
 * clicks go to MessageMenuClickListener. The user branch either hands the row to toggleFollow or
 * shows one PopupWindow cached on the ChatListAdapter, with each option bound to a
 * PopupItemClickListener.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.RecyclerView;

import chat.adapter.holder.MessageViewHolder;
import app.chat.list.ChatListAdapter;
import app.chat.list.PopupItemClickListener;
import chatmenu.MessageMenuClickListener;

import com.google.android.gms.internal.ads.Cp;

import java.util.ArrayList;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Models.Post;

import holders.UserItemViewHolder;

public final class ChatItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final E_2 adapter;
    public final RecyclerView.ViewHolder holder;
    public final ViewGroup parent;

    public ChatItemLongClickListener(E_2 recyclerAdapter, RecyclerView.ViewHolder viewHolder, ViewGroup viewGroup, int i) {
        this.type = i;
        this.adapter = recyclerAdapter;
        this.holder = viewHolder;
        this.parent = viewGroup;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                ChatAdapter chatAdapter = (ChatAdapter) this.adapter;
                MessageViewHolder messageViewHolder = (MessageViewHolder) this.holder;
                int adapterPosition = messageViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION. The size check skips a holder whose position
                // lies past a list that has since shrunk.
                if (adapterPosition != -1 && adapterPosition < chatAdapter.chatList.size()) {
                    // The parent's context is cast to Chatmessage, and the menu is built only when
                    // that activity and its message list exist.
                    Chatmessage chatmessage = (Chatmessage) this.parent.getContext();
                    if (!(chatmessage == null || chatmessage.messageList == null)) {
                        // The menu is anchored on the adapter's selectedMessage activity, not on
                        // the parent's context that was checked above.
                        Chatmessage activity = chatAdapter.selectedMessage;
                        View itemView = messageViewHolder.itemView;
                        Chat_Models chatModels = (Chat_Models) chatAdapter.chatList.get(messageViewHolder.getBindingAdapterPosition());
                        chatAdapter.conversation.getToken();
                        ArrayList messages = chatAdapter.chatList;
                        PopupMenu popupMenu = new PopupMenu(activity, itemView);
                        popupMenu.inflate(R.menu.chat_message_menu);
                        // Copy is listed first, then Delete is always added; for example, "  \n"
                        // gets only Delete, while " hi" gets Copy and Delete.
                        if (chatModels.getMessages() != null && !chatModels.getMessages().isEmpty()) {
                            String text = chatModels.getMessages();
                            int length = text.length();
                            int codePoint;
                            // this entry is offered only when the text holds a non-whitespace character
                            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                                codePoint = text.codePointAt(index);
                                if (!Character.isWhitespace(codePoint)) {
                                    popupMenu.getMenu().add(R.string.copy_message);
                                    break;
                                }
                            }
                        }
                        popupMenu.getMenu().add(R.string.delete);
                        popupMenu.setOnMenuItemClickListener(new MessageMenuClickListener(activity, messageViewHolder, chatModels, messages, chatAdapter));
                        popupMenu.show();
                    }
                }
                // Returns false even after showing the menu, so the framework treats the long
                // click as not consumed.
                return false;
            }
            default: {
                UserItemViewHolder userItemViewHolder = (UserItemViewHolder) this.holder;
                boolean handled = true;
                if (userItemViewHolder.getBindingAdapterPosition() != -1) {
                    ChatListAdapter chatListAdapter = (ChatListAdapter) this.adapter;
                    if (userItemViewHolder.getBindingAdapterPosition() < chatListAdapter.items.size()) {
                        // When e_2.d holds for the parent context, nothing is shown, and this
                        // becomes the only path that returns false.
                        if (com.bumptech.glide.e_2.d(this.parent.getContext())) {
                            handled = false;
                        } else {
                            Post post = (Post) chatListAdapter.items.get(userItemViewHolder.getBindingAdapterPosition());
                            // A non-zero status skips the popup: any open popup is closed, and the
                            // row goes to toggleFollow with that status. Status 0 shows or hides
                            // the options popup.
                            if (post.getStatus() != 0) {
                                if (chatListAdapter.popupMenu != null) {
                                    chatListAdapter.popupMenu.dismiss();
                                }
                                ChatListAdapter.toggleFollow((ChatListAdapter) this.adapter, userItemViewHolder.getBindingAdapterPosition(), userItemViewHolder.likeIcon, userItemViewHolder, post.getStatus(), this.parent.getContext(), post);
                            } else if (chatListAdapter.popupMenu == null || !chatListAdapter.popupMenu.isShowing()) {
                                if (chatListAdapter.anchorView == null) {
                                    // The content view and the PopupWindow are built once and
                                    // cached on the adapter, so every row shares them.
                                    chatListAdapter.anchorView = Cp.j(this.parent, R.layout.popup_user_options, this.parent, false);
                                }
                                if (chatListAdapter.popupMenu == null) {
                                    chatListAdapter.popupMenu = new PopupWindow();
                                    // The width is fixed from the first row that creates the
                                    // popup; for example, a 600 px row gives 400 px. Height -2 is
                                    // WRAP_CONTENT.
                                    chatListAdapter.popupMenu.setWidth((int) (((float) userItemViewHolder.itemView.getWidth()) / 1.5f));
                                    chatListAdapter.popupMenu.setHeight(-2);
                                    chatListAdapter.popupMenu.setContentView(chatListAdapter.anchorView);
                                }
                                View startChatOption = (ImageView) chatListAdapter.anchorView.findViewById(R.id.optionStartChat);
                                View followOption = (ImageView) chatListAdapter.anchorView.findViewById(R.id.optionFollow);
                                View unfollowOption = (ImageView) chatListAdapter.anchorView.findViewById(R.id.optionUnfollow);
                                View blockOption = (ImageView) chatListAdapter.anchorView.findViewById(R.id.optionBlock);
                                ((ImageView) chatListAdapter.anchorView.findViewById(R.id.optionUnblock)).setOnClickListener(new PopupItemClickListener(this, post, 0));
                                startChatOption.setOnClickListener(new PopupItemClickListener(this, post, 1));
                                followOption.setOnClickListener(new PopupItemClickListener(this, post, 2));
                                unfollowOption.setOnClickListener(new PopupItemClickListener(this, post, 3));
                                blockOption.setOnClickListener(new PopupItemClickListener(this, post, 4));
                                chatListAdapter.popupMenu.setOutsideTouchable(true);
                                // The popup drops down from the pressed view, raised by three
                                // like-icon heights, with gravity 48 (Gravity.TOP); for example, a
                                // 40 px icon gives a y offset of -120.
                                chatListAdapter.popupMenu.showAsDropDown(view, 0, (-userItemViewHolder.likeIcon.getHeight()) * 3, 48);
                            } else {
                                chatListAdapter.popupMenu.dismiss();
                            }
                        }
                    }
                }
                // True in every path except the e_2.d case, including a stale position, so this
                // branch consumes the long press.
                return handled;
            }
        }
    }
}
