/*
 * Handles clicks for rows of several adapters, using the action number to choose which adapter and
 * holder types to cast to and what to do. Action 0 removes a row and sends a removeBlock request.
 * Actions 1 and 2 open Fullimage with the item's file path. Action 3 opens Chatmessage for a
 * conversation. Any other action handles a notification row and opens a screen picked by the
 * message's count. Each branch reads the row's binding position from the holder when the click
 * happens, because no position is stored at construction.
 */
package app.useradapter;

import app.chat.adapter.ChatAdapter;
import app.chat.api.ChatService;
import app.chat.list.ChatListAdapter;
import app.network.ApiClient;
import holders.NotificationHolder;
import notifications.UserInfo;
import app.version.TypedWrapper;
import chat.adapter.holder.ConversationHolder;
import chat.adapter.holder.MessageViewHolder;
import chat.adapter.holder.TextMessageViewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Fullimage;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.ChatMessage;
import prisavan.msgatiplus.User_Section.Models.UserSummary;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * Click listener shared by several adapters; the action selects the adapter and holder types.
 */
public final class NotificationClickListener implements View.OnClickListener {

    /**
     * The adapter and holder are stored with wide types and cast per action, so pairing an action
     * with the wrong adapter or holder class throws ClassCastException on click.
     */
    public final E_2 adapter;
    public final e0_2 holder;
    /**
     * Its context starts every activity opened by actions 1, 2, 3 and the notification branch.
     */
    public final ViewGroup parent;
    /**
     * Fixed at construction; 0 to 3 select the matching cases, and every other value falls to the
     * notification branch.
     */
    public final int action;

    public NotificationClickListener(E_2 adapter, e0_2 holder, ViewGroup parent, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // ChatViewHolder (Delete Layout Click)
                ChatViewHolder h0 = (ChatViewHolder) holder;
                if (h0.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    UserListAdapter a0 = (UserListAdapter) adapter;
                    // The account settings for the adapter's context are sent, together with the
                    // row item's count, as the removeBlock arguments.
                    Account_Status profile_settings = Account_Status.getProfile_settings(a0.context);
                    ((ChatService) ApiClient.getInstance().chatService)
                            .removeBlock(profile_settings, ((UserSummary) a0.items.get(h0.getBindingAdapterPosition())).getCount())
                            .enqueue(new TypedWrapper(27, this));
                    // The row is removed locally right after the request is enqueued, without
                    // waiting for its response. The item is read for the request before this
                    // removal, so the two steps cannot swap.
                    a0.items.remove(h0.getBindingAdapterPosition());
                    a0.g(h0.getBindingAdapterPosition());
                }
                break;

            case 1: // MessageViewHolder (Thumbnail/Image Intent Click)
                MessageViewHolder h1 = (MessageViewHolder) holder;
                // NO_POSITION rules out a row that is not bound, and the size check rules out a
                // position beyond the end of chatList.
                if (h1.getBindingAdapterPosition() != RecyclerView.NO_POSITION && h1.getBindingAdapterPosition() < ((ChatAdapter) adapter).chatList.size()) {
                    ChatAdapter a1 = (ChatAdapter) adapter;
                    // Fullimage gets the item's file path under the "path" key; actions 1 and 2 do
                    // the same thing and differ only in the holder class they cast to.
                    Intent it = new Intent(parent.getContext(), Fullimage.class)
                            .putExtra("path", ((Chat_Models) a1.chatList.get(h1.getBindingAdapterPosition())).getFile_path());
                    parent.getContext().startActivity(it);
                }
                break;

            case 2: // TextMessageViewHolder (Full Image View Intent Click)
                TextMessageViewHolder h2 = (TextMessageViewHolder) holder;
                if (h2.getBindingAdapterPosition() != RecyclerView.NO_POSITION && h2.getBindingAdapterPosition() < ((ChatAdapter) adapter).chatList.size()) {
                    ChatAdapter a2 = (ChatAdapter) adapter;
                    Intent it = new Intent(parent.getContext(), Fullimage.class)
                            .putExtra("path", ((Chat_Models) a2.chatList.get(h2.getBindingAdapterPosition())).getFile_path());
                    parent.getContext().startActivity(it);
                }
                break;

            case 3: // ConversationHolder (Conversation/Chat Window Intent Click)
                ConversationHolder hConv = (ConversationHolder) holder;
                if (hConv.getBindingAdapterPosition() != RecyclerView.NO_POSITION && hConv.getBindingAdapterPosition() < ((ChatListAdapter) adapter).items.size()) {
                    Chat_Conversation conversation = (Chat_Conversation) ((ChatListAdapter) adapter).items.get(hConv.getBindingAdapterPosition());
                    // The chat window opens only when the parent's context is an activity whose
                    // simple class name is exactly Mainusercaty; from any other context the click
                    // does nothing.
                    if (parent.getContext().getClass().getSimpleName().equals("Mainusercaty")) {
                        Context mContext = (Mainusercaty) parent.getContext();
                        Intent it = new Intent(mContext, Chatmessage.class);
                        // The whole conversation object is passed under the "data" key.
                        it.putExtra("data", conversation);
                        mContext.startActivity(it);
                    }
                }
                break;

            default: // NotificationHolder (notification row click)
                // Reached for any action other than 0 to 3, so this branch casts to
                // NotificationHolder and ChatListAdapter and treats the item as a ChatMessage.
                NotificationHolder holder0 = (NotificationHolder) holder;
                if (holder0.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder0.getBindingAdapterPosition() < ((ChatListAdapter) adapter).items.size()) {
                    // The row is set activated and unselected, its background is cleared, and the
                    // message gets markExtraDone, whether or not any screen opens below.
                    holder0.rowLayout.setActivated(true);
                    holder0.rowLayout.setSelected(false);
                    final ChatMessage message = (ChatMessage) ((ChatListAdapter) adapter).items.get(holder0.getBindingAdapterPosition());
                    holder0.rowLayout.setBackground(null);
                    message.markExtraDone();
                    final Context context = parent.getContext();

                    // The count picks the target: 1, 2, 4 or 7 open FullMessagUsernotify; 5 or 6
                    // open Store_Full_Notifi; 3 opens UserByUser; 8, 9 or 100 open Privacypolicy
                    // only when isAutoCall is true. Any other count, say 10, only leaves the row
                    // restyled.
                    if (message.getCount() == 1 || message.getCount() == 2 || message.getCount() == 4 || message.getCount() == 7) {
                        Intent intent = new Intent(context.getApplicationContext(), FullMessagUsernotify.class);
                        // Intents are built with the application context but started through the
                        // parent's context. UserInfo takes senderId as userId, priority as
                        // messageId, count as type, preview as photo and messageId as numberId,
                        // with each number turned into a string.
                        UserInfo dt = new UserInfo();
                        dt.setUserId(String.valueOf(message.getSenderId()));
                        dt.setName(message.getUserName());
                        dt.setMessageId(String.valueOf(message.getPriority()));
                        dt.setType(String.valueOf(message.getCount()));
                        dt.setPhoto(message.getPreview());
                        dt.setNumberId(String.valueOf(message.getMessageId()));
                        intent.putExtra("data", dt);
                        context.startActivity(intent);
                    } else if (message.getCount() == 5 || message.getCount() == 6) {
                        // Same payload as the branch above; only the target differs. For a count
                        // of 6 the type field holds "6".
                        Intent intent = new Intent(context.getApplicationContext(), Store_Full_Notifi.class);
                        UserInfo dt = new UserInfo();
                        dt.setUserId(String.valueOf(message.getSenderId()));
                        dt.setName(message.getUserName());
                        dt.setMessageId(String.valueOf(message.getPriority()));
                        dt.setType(String.valueOf(message.getCount()));
                        dt.setPhoto(message.getPreview());
                        dt.setNumberId(String.valueOf(message.getMessageId()));
                        intent.putExtra("data", dt);
                        context.startActivity(intent);
                    } else if (message.getCount() == 3) {
                        // Unlike the two branches above, no messageId is set, so the priority is
                        // not passed on.
                        Intent it = new Intent(context.getApplicationContext(), UserByUser.class);
                        UserInfo dt = new UserInfo();
                        dt.setType(String.valueOf(message.getCount()));
                        dt.setUserId(String.valueOf(message.getSenderId()));
                        dt.setName(message.getUserName());
                        dt.setPhoto(message.getPreview());
                        dt.setNumberId(String.valueOf(message.getMessageId()));
                        it.putExtra("data", dt);
                        context.startActivity(it);
                    } else if (message.getCount() == 100 || message.getCount() == 9 || message.getCount() == 8) {
                        // When isAutoCall is false, counts 8, 9 and 100 open nothing.
                        if (message.isAutoCall()) {
                            Intent it = new Intent(context.getApplicationContext(), Privacypolicy.class);
                            it.putExtra("url", message.getNotificationTitle());
                            it.putExtra("data", message);
                            context.startActivity(it);
                        }
                    }
                }
                break;
        }
    }
}
