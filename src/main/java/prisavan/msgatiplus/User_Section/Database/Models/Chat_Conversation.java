/*
 * Describes one conversation as a Serializable model that Gson maps to short JSON keys. It holds
 * the ids of both participants, the last message and its time, total and unread message counts,
 * the display name, photo path and token, and a last-seen permission flag. It can also carry its
 * messages in list_chat under the key "chat". The nested chat_conversation_do interface declares
 * the storage operations on these objects without defining them.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * As with Chat, Gson builds instances through the implicit no-argument constructor, so keys
 * missing from the JSON leave their fields at Java defaults or at the initializers shown.
 */
public class Chat_Conversation implements Serializable {

    /**
     * list_chat is package-private and stays null when "chat" is absent. Java serialization of a
     * conversation also writes each element of this list, so those elements must be serializable
     * at that point.
     */
    @SerializedName("chat")
    List<Chat_Models> list_chat;
    /**
     * This annotation applies to id_conversation below; the blank line in between does not detach
     * it.
     */
    @SerializedName("i")

    private int id_conversation;
    private int id_conversation_internal;
    @SerializedName("id_u_s")
    private int conversation_idu_sender;
    //d he
    @SerializedName("d")
    private int id_u_her;
    //تعداد پیام های خوانده نشده
    @SerializedName("o_r")
    private int conversation_total_messages_not_read_it;
    @SerializedName("id_u_r")
    private int conversation_idu_received;

    @SerializedName("conversation_status")
    private int conversation_status;
    //m پیام ها
    @SerializedName("m")
    private String conversation_last_messages;
    //u نام user
    @SerializedName("u")
    private String user_title;
    @SerializedName("t")
    private long user_last_date;

    @SerializedName("p")
    private String user_photo_path;

    @SerializedName("tt")
    private long conversation_last_date;
    @SerializedName("conversation_start_date")
    private long conversation_start_date;
    @SerializedName("c_t")
    private int conversation_total_messages;


    //u_n username
    @SerializedName("u_n")
    public String user_name;

    /**
     * token is an ordinary serialized field, so it is written out whenever a conversation is
     * converted to JSON or serialized.
     */
    @SerializedName("token")
    private String token;

    /**
     * Defaults to 1 rather than 0, so JSON without "a_l_s" leaves it at 1; only an explicit value
     * in the payload or a setter call changes it.
     */
    @SerializedName("a_l_s")
    private int is_allow_show_last_seen = 1;

    public int getConversation_idu_sender() {
        return conversation_idu_sender;
    }

    public void setConversation_idu_sender(int conversation_idu_sender) {
        this.conversation_idu_sender = conversation_idu_sender;
    }

    public int getId_u_her() {
        return id_u_her;
    }

    public void setId_u_her(int id_u_her) {
        this.id_u_her = id_u_her;
    }

    public int getConversation_idu_received() {
        return conversation_idu_received;
    }

    public void setConversation_idu_received(int conversation_idu_received) {
        this.conversation_idu_received = conversation_idu_received;
    }

    public long getConversation_last_date() {
        return conversation_last_date;
    }

    public void setConversation_last_date(long conversation_last_date) {
        this.conversation_last_date = conversation_last_date;
    }

    public int getId_conversation() {
        return id_conversation;
    }

    public void setId_conversation(int id_conversation) {
        this.id_conversation = id_conversation;
    }

    public int getId_conversation_internal() {
        return id_conversation_internal;
    }

    public void setId_conversation_internal(int id_conversation_internal) {
        this.id_conversation_internal = id_conversation_internal;
    }

    public int getConversation_total_messages() {
        return conversation_total_messages;
    }

    public void setConversation_total_messages(int conversation_total_messages) {
        this.conversation_total_messages = conversation_total_messages;
    }

    public String getUser_photo_path() {
        return user_photo_path;
    }

    public void setUser_photo_path(String user_photo_path) {
        this.user_photo_path = user_photo_path;
    }

    public String getConversation_last_messages() {
        return conversation_last_messages;
    }

    public void setConversation_last_messages(String conversation_last_messages) {
        this.conversation_last_messages = conversation_last_messages;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public long getUser_last_date() {
        return user_last_date;
    }

    public void setUser_last_date(long user_last_date) {
        this.user_last_date = user_last_date;
    }

    public int getConversation_status() {
        return conversation_status;
    }

    public void setConversation_status(int conversation_status) {
        this.conversation_status = conversation_status;
    }

    public int getConversation_total_messages_not_read_it() {
        return conversation_total_messages_not_read_it;
    }

    public void setConversation_total_messages_not_read_it(int conversation_total_messages_not_read_it) {
        this.conversation_total_messages_not_read_it = conversation_total_messages_not_read_it;
    }

    public long getConversation_start_date() {
        return conversation_start_date;
    }

    public void setConversation_start_date(long conversation_start_date) {
        this.conversation_start_date = conversation_start_date;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public List<Chat_Models> getList_chat() {
        return list_chat;
    }

    public void setList_chat(List<Chat_Models> list_chat) {
        this.list_chat = list_chat;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_allow_show_last_seen() {
        return is_allow_show_last_seen;
    }

    public void setIs_allow_show_last_seen(int is_allow_show_last_seen) {
        this.is_allow_show_last_seen = is_allow_show_last_seen;
    }


    /**
     * chat_conversation_do only declares operations and defines no behaviour.
     */
    public interface chat_conversation_do {
        List<Chat_Conversation> get_all_conversation();

        List<Chat_Conversation> get_all_conversation_by_id_user(int id_user, int current_id_user);

        /**
         * These lookups take their ids as String, although the matching fields are int.
         */
        Chat_Conversation get_chat_conversation_by_id(String id_user);

        Chat_Conversation get_chat_conversation_by_id_conversation_and_idu_he(String id_conversation, int id_u_her);

        /**
         * insertt and insert_all return nothing. The overloaded insert returns one long for a
         * single conversation, or a long array with one entry per list element.
         */
        void insertt(Chat_Conversation conversation);


        void insert_all(List<Chat_Conversation> conversation);

        long[] insert(List<Chat_Conversation> conversation);

        /**
         * insert_or_rplace takes eleven positional values of mixed int, String and long types with
         * several ints next to each other, so swapped arguments still compile.
         */
        long insert_or_rplace(int id_conversation, int i_s, int id_u_s, int id_u_her, String msg_last, String name_from, String image_from, long date, int possible_conversation, int count_messages_unchecked, String tkkk);

        long insert(Chat_Conversation conversation);

        void update(Chat_Conversation conversation);

        void delete(Chat_Conversation conversation);

        /**
         * increase_total_messages takes only the conversation id and no amount.
         */
        void increase_total_messages(int id_conversation);
    }
}
