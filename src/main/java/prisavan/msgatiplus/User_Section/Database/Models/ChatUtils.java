/*
 * Wraps the chat_do DAO with multi-step chat operations: bulk and single inserts, deletes by
 * message, conversation or user, and upkeep of each conversation's last-message preview.
 * Single-message deletes also mark replies to the removed message with the Data_deleted string and
 * then call update_last_messages_remove. The preview text depends on messages_type: 0 uses the
 * message text, 1, 3 and 4 use the media_file string, and 6 uses the voice_message string. Any
 * other type leaves the preview untouched.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dates.DateFormatHelper;
import prisavan.msgatiplus.R;

public abstract class ChatUtils {


    /**
     * Removes the conversation's messages, clears its preview, then deletes the conversation
     * itself, in that order.
     */
    public static void deleteAllChatsByConversation(Chat.chat_do chatJob, int con_id) {
        chatJob.delete_all_by_conversation_id(con_id);
        chatJob.update_last_messages_clear_all(con_id);
        chatJob.delete_conversation(con_id);
    }

    public static void deleteChatsFromOthers(Chat.chat_do chatJob, String id_ch, int con_id, Context context) {
        chatJob.delete_he_messages_from_my(id_ch);
        // The null and "0" checks guard only the reply update; the delete above has already run
        // with whatever id was passed.
        if (id_ch != null) {
            if (!id_ch.equals("0")) {
                chatJob.update_reply_to_delete_reply_is_delete(id_ch, context.getString(R.string.Data_deleted));
            }
        }
        chatJob.update_last_messages_remove(con_id, context);
    }

    public static void deleteChatByInternalId(Chat.chat_do chatJob, String id_chat_bun, int con_id, Context context) {
        chatJob.delete_one_chat_by_internal_id(id_chat_bun);
        if (id_chat_bun != null) {
            if (!id_chat_bun.equals("0")) {
                chatJob.update_reply_to_delete_reply_is_delete(id_chat_bun, context.getString(R.string.Data_deleted));
            }
        }
        chatJob.update_last_messages_remove(con_id, context);
    }

    public static void deleteOneChat(Chat.chat_do chatJob, String id_ch, int con_id, Context context) {
        chatJob.delete_one_chat(id_ch);
        // Unlike the two methods above, this one runs the reply update without any null or "0"
        // check on id_ch.
        chatJob.update_reply_to_delete_reply_is_delete(id_ch, context.getString(R.string.Data_deleted));
        chatJob.update_last_messages_remove(con_id, context);
    }

    public static void insertChatsKeepExisting(Chat.chat_do chatJob, List<Chat_Models> chat_models, Context context) {
        List<Chat> chat_array_list = new ArrayList<>();

        for (int i = 0; i < chat_models.size(); i++) {

            //set data_time
            chat_models.get(i).setDatetime(DateFormatHelper.parse(chat_models.get(i).getId_ch()));
            //create one chat
            Chat chat = chat_models.get(i).Chat_Models_to_chat(chat_models.get(i));
            chat_array_list.add(chat);

        }
        // The whole batch goes to insert_keep_exist_data in one call after the loop; an empty
        // model list passes an empty list.
        chatJob.insert_keep_exist_data(chat_array_list);
        chat_array_list.clear();
    }

    public static void insertChatKeepExisting(Chat.chat_do chatJob, Chat chat, Context context) {
        chatJob.insert_keep_exist_data_one(chat);
    }

    public static long insertChatAndUpdateLast(Chat.chat_do chatJob, Chat chat, Context context) {
        long id_chat = chatJob.insert_befor_(chat);
        // When insert_befor_ returns -1, no preview update runs; the returned id is passed back to
        // the caller unchanged either way.
        if (id_chat != -1) {
            //insert first time
            if (chat.getMessages_type() == 0) {
                chatJob.update_last_messages(chat.getConversation_id(), chat.getMessages(), chat.getDatetime());
            } else if (chat.getMessages_type() == 1 || chat.getMessages_type() == 3 || chat.getMessages_type() == 4) {
                chatJob.update_last_messages(chat.getConversation_id(), context.getResources().getString(R.string.media_file), chat.getDatetime());
            } else if (chat.getMessages_type() == 6) {
                chatJob.update_last_messages(chat.getConversation_id(), context.getResources().getString(R.string.voice_message), chat.getDatetime());
            }
        }
        return id_chat;
    }

    public static void deleteAllChatsByUser(Chat.chat_do chatJob, int id_user) {
        chatJob.delete_all_by_id_user(id_user);
        chatJob.delete_all_by_id_user_conversation(id_user);
    }

    public static void updateLastMessage(Chat.chat_do chatJob, int conversation_id, Context context) {
        // Rebuilds the preview from the message get_last_chat returns; when it returns null, the
        // preview is cleared instead.
        Chat mess = chatJob.get_last_chat(conversation_id);
        if (mess != null) {
            if (mess.getMessages_type() == 0) {
                chatJob.update_last_messages(mess.getConversation_id(), mess.getMessages(), mess.getDatetime());
            } else if (mess.getMessages_type() == 1 || mess.getMessages_type() == 3 || mess.getMessages_type() == 4) {
                chatJob.update_last_messages(mess.getConversation_id(), context.getResources().getString(R.string.media_file), mess.getDatetime());
            } else if (mess.getMessages_type() == 6) {
                chatJob.update_last_messages(mess.getConversation_id(), context.getResources().getString(R.string.voice_message), mess.getDatetime());
            }
        } else {
            chatJob.update_last_messages_clear_all(conversation_id);
        }
    }
}
