/*
 * Handles the two items of a received message's long-press menu. Items are matched by their title
 * text against the string resources, so the titles must be the exact strings those resources hold.
 * Delete removes the message only from the local database and from the adapter's list; no server
 * call is made.
 */
package chatmenu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;

import app.chat.adapter.ChatAdapter;
import chat.adapter.holder.MessageViewHolder;
import clipboard.ClipboardHelper;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

/**
 * The long-press menu of a received message: copy its text, or delete it from this device.
 */
public final class MessageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Chatmessage activity;
    public final MessageViewHolder holder;
    public final Chat_Models message;
    /**
     * The same list the adapter shows, so removing from it and then notifying keeps the two in
     * step.
     */
    public final ArrayList messages;
    public final ChatAdapter adapter;

    public MessageMenuClickListener(Chatmessage activity, MessageViewHolder holder, Chat_Models message, ArrayList messages, ChatAdapter adapter) {
        this.activity = activity;
        this.holder = holder;
        this.message = message;
        this.messages = messages;
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = String.valueOf(item.getTitle());
        if (title.equals(activity.getString(R.string.copy_message))) {
            ClipboardHelper.copyText(activity, message.getMessages());
        } else if (title.equals(activity.getString(R.string.delete))) {
            DB_Manager_User.DB_Manager(activity).chat_do().delete_one_chat(message.getId_ch());
            // Looks the message up again because its position may have changed since the menu
            // opened; -1 means it is already gone, and then only the database delete happens.
            int position = messages.indexOf(message);
            if (position != -1) {
                messages.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
        // The click counts as handled for every item, including titles that match neither string.
        return true;
    }
}
