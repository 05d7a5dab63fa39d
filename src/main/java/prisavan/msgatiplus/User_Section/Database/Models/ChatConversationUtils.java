/*
 * Writes a list of Chat_Conversation objects to storage one at a time, passing each object's
 * eleven fields to insert_or_rplace in a single call.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import java.util.List;

public abstract class ChatConversationUtils {
    public static void insertOrReplaceConversations(Chat_Conversation.chat_conversation_do chatConversattionJob , List<Chat_Conversation> chat_conversattions) {
        // An empty list makes no DAO call, and a null list throws NullPointerException before any
        // row is written.
        for (Chat_Conversation chat_conversation : chat_conversattions) {
            chatConversattionJob.insert_or_rplace(chat_conversation.getId_conversation(), chat_conversation.getConversation_idu_sender()
                    , chat_conversation.getConversation_idu_received(), chat_conversation.getId_u_her(), chat_conversation.getUser_title(),
                    chat_conversation.getUser_photo_path(), chat_conversation.getConversation_last_messages(),
                    chat_conversation.getConversation_last_date(), chat_conversation.getConversation_total_messages(),
                    chat_conversation.getConversation_status(), chat_conversation.getToken());
        }
    }
}
