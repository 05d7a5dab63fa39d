package com.google.android.gms.internal.measurement;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.PopupMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.MentionClickHandler;
import app.chat.api.ChatService;
import app.network.ApiClient;
import chat.CurrentChatState;
import clipboard.ClipboardHelper;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

/**
 * The app's chat helpers under a shrunk name: the open chat (b) and the time texts of posts,
 * conversations and messages. Times are in milliseconds.
 */
public final class z1_2 {
    /** The chat open on screen, or null. */
    public static CurrentChatState b;

    /** How long ago, e.g. "5 minutes ago"; older times as a date. */
    public static String p(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A message's time of day, e.g. "09:41 PM". */
    public static String o(long time) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(time));
    }

    /** The day of a time, e.g. "12 Mar 2026", in the form both sides of the date header compare. */
    public static String q(long time) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(time));
    }

    /** A voice note's length in milliseconds as m:ss, e.g. 75000 -> "1:15". */
    public static String i(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The long-press menu of the user's own chat message, shown at anchor: copy its text (when it
     * has any) or delete it for both sides (the server is told, then the row leaves the list and
     * the database). holder, position, requestManager and screen are not needed here.
     */
    public static void f(Chatmessage activity, View anchor, Object holder, Chat_Models message, int position, String token,
                         ArrayList messages, ChatAdapter adapter, Object requestManager, Chatmessage screen) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        String text = message.getMessages();
        if (text != null && !text.trim().isEmpty()) {
            menu.getMenu().add(R.string.copy_message);
        }
        menu.getMenu().add(R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            if (String.valueOf(item.getTitle()).equals(activity.getString(R.string.copy_message))) {
                ClipboardHelper.copyText(activity, text);
                return true;
            }
            ((ChatService) ApiClient.getInstance().service).deleteChat(Account_Status.getProfile_settings(activity),
                    message.getConversation_id(), message.getStatus(), message.getId_ch(), message.getId_account_received(), token)
                    .enqueue(new MentionClickHandler(27));
            DB_Manager_User.DB_Manager(activity).chat_do().delete_one_chat(message.getId_ch());
            int at = messages.indexOf(message);
            if (at != -1) {
                messages.remove(at);
                adapter.notifyItemRemoved(at);
            }
            return true;
        });
        menu.show();
    }
}
