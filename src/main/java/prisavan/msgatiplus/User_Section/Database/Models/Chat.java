/*
 * Holds one chat message as a plain Java object that Gson fills from JSON and writes back to JSON,
 * using the short keys given by @SerializedName; the object can also pass through Java
 * serialization. Message text, file path and image size, delivery status, the delete flag and
 * reply details sit beside a few client-side fields for playback position. The nested chat_do
 * interface declares storage operations over these objects, but only as signatures: some take an
 * Android Context, and several return Chat_Models instead of Chat.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Each property has a public getter and setter. Gson builds objects through the no-argument
 * constructor, so any key missing from incoming JSON leaves its field at the Java default (zero,
 * false or null) or at its initializer.
 */
public class Chat implements Serializable {
    /**
     * id_ch is the message key, held as a String unlike the int ids, and stays null until it is
     * set or read from key "d".
     */
    @SerializedName("d")
    private String id_ch = null;
    @SerializedName("h")
    private int status;

    @SerializedName("i_a_r")
    private int id_account_received;
    String is_new_day;
    @SerializedName("c")
    private int conversation_id;
    @SerializedName("e")
    private int id_user;
    @SerializedName("kks")
    private String file_path;

    @SerializedName("ff")
    private String messages;
    @SerializedName("g")
    private long datetime;
    @SerializedName("i")
    private int messages_type;
    @SerializedName("m")
    private int height;
    @SerializedName("lw")
    private int width;

    @SerializedName("hs")
    private int is_delete;

    @SerializedName("r_u")
    private int reply_id_u;
    @SerializedName("r")
    private String reply_id_chat;

    /**
     * reply_content is public while its neighbours are private, so it can be read or changed
     * directly as well as through getReply_content and setReply_content.
     */
    @SerializedName("rt")
    public String reply_content;

    @SerializedName("rtt")
    private String reply_text_title;

    @SerializedName("n_u")
    private String name_user;
    @SerializedName("u_p")
    private String user_path;

    @SerializedName("re_hs")
    private int reply_is_delete;

    @SerializedName("change")
    private String change_status_type;

    private int playing_seek;

    private boolean is_playing = false;

    public Chat() {
    }

    public int getPlaying_seek() {
        return playing_seek;
    }

    public void setPlaying_seek(int playing_seek) {
        this.playing_seek = playing_seek;
    }

    public boolean isIs_playing() {
        return is_playing;
    }

    public void setIs_playing(boolean is_playing) {
        this.is_playing = is_playing;
    }

    public String getId_ch() {
        return id_ch;
    }

    public void setId_ch(String id_ch) {
        this.id_ch = id_ch;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(int conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public int getMessages_type() {
        return messages_type;
    }

    public void setMessages_type(int messages_type) {
        this.messages_type = messages_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId_account_received() {
        return id_account_received;
    }

    public void setId_account_received(int id_account_received) {
        this.id_account_received = id_account_received;
    }

    public String getIs_new_day() {
        return is_new_day;
    }

    public void setIs_new_day(String is_new_day) {
        this.is_new_day = is_new_day;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getReply_id_u() {
        return reply_id_u;
    }

    public void setReply_id_u(int reply_id_u) {
        this.reply_id_u = reply_id_u;
    }

    public String getReply_id_chat() {
        return reply_id_chat;
    }

    public void setReply_id_chat(String reply_id_chat) {
        this.reply_id_chat = reply_id_chat;
    }

    public int getReply_is_delete() {
        return reply_is_delete;
    }

    public void setReply_is_delete(int reply_is_delete) {
        this.reply_is_delete = reply_is_delete;
    }

    public String getReply_text_title() {
        return reply_text_title;
    }

    public void setReply_text_title(String reply_text_title) {
        this.reply_text_title = reply_text_title;
    }

    public String getName_user() {
        return name_user;
    }

    public void setName_user(String name_user) {
        this.name_user = name_user;
    }

    public String getUser_path() {
        return user_path;
    }

    public void setUser_path(String user_path) {
        this.user_path = user_path;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getChange_status_type() {
        return change_status_type;
    }

    public void setChange_status_type(String change_status_type) {
        this.change_status_type = change_status_type;
    }

    /**
     * chat_do only declares operations and defines no behaviour. A message is identified by an
     * id_ch string in most methods and by an internal_id string in some, while conversation ids
     * are passed as an int named convert_id, id_conversation or conversation_id.
     */
    public interface chat_do {
        /**
         * insert_or_rplace_same_account and insert_or_rplace share one fifteen-argument order that
         * follows the Chat fields, with wid standing for width. Both return a long. Many
         * neighbouring arguments are ints, so swapping two of them still compiles.
         */
        long insert_or_rplace_same_account(String id_ch, int convert_id, int id_account_received, int id_user, String messages, long datetime, int messages_type, String file_path, int height, int wid, int status, int is_delete, int reply_id_u, String reply_id_chat, int reply_is_delete);

        List<Chat> get_all_by_conversation_id_where_file_exist(int conversation_id);

        long insert_or_rplace(String id_ch, int convert_id, int id_account_received, int id_user, String messages, long datetime, int messages_type, String file_path, int height, int wid, int status, int is_delete, int reply_id_u, String reply_id_chat, int reply_is_delete);

        void insert_keep_exist_data(List<Chat> chats);

        void insert_keep_exist_data_one(Chat conversation);

        void update_status_by_id_ch(String id_ch, int status);

        /**
         * Several methods take an Android Context next to the message data, and callers must
         * supply one. Their names pair the message change with an update of the conversation.
         */
        long insert_update_conversation(Chat conversation, Context context);

        void insert_or_rplace_with_update_conversation_same_account(Chat chat, Context context);

        /**
         * Unlike the single-Chat insert above it, this variant takes a list of Chat_Models.
         */
        void insert_or_rplace_with_update_conversation(List<Chat_Models> chat_models, Context context);

        void update_path(String id_ch, String file_path);

        long insert_befor_(Chat conversation);

        void update(Chat chat);

        void delete_one_chat(String id_ch);

        void delete_one_chat_update_convert(String id_ch, int convert_id, Context context);

        void delete_one_chat_by_from_my_id_update_convert(String id_ch, int convert_id, Context context);

        void delete_one_chat_by_internal_id(String internal_id);

        void delete_one_chat_by_internal_id_update_convert(String internal_id, int convert_id, Context context);

        void delete_he_messages_from_my(String id_send_from_my);

        void delete_all_by_conversation_id(int conversation_id);

        void delete_all_by_id_user(int id_user);

        void delete_all_by_id_user_conversation(int id_user);

        List<Chat> get_all_chat_by_id_account(int id_account_received);

        void delete_conversation(int id_ch);

        void update_reply_to_delete_reply_is_delete(String id_ch, String text_delete);

        void update_status_chat_by_convert_id(int id_conversation, int id_user, int status);

        void update_status_chat_by_id_chat_status_to_send(String id_ch, int status);

        /**
         * Besides id_ch and the new status, this update takes reply_id_chat and internal_id.
         */
        void update_status_chat_by_id_chat_status_send_read(String id_ch, int status, String reply_id_chat, String internal_id);

        void update_all_messages_he_form_send_to_received(int id_user);

        void delete_all_by_conversation_id_update_conversation(int id_user);

        /**
         * The get_chat_all family returns Chat_Models and shares the leading parameters (id, col,
         * her). The top, bottom and limit_replay variants add a long time bound.
         */
        List<Chat_Models> get_chat_all(int id, int col, String her);

        Chat_Models get_chat_all_by_id_cht_for_replay(int id, int col, String her, String id_chat);

        List<Chat_Models> get_chat_all_top(int id, int col, String her, long time);

        /**
         * get_last_chat returns a plain Chat rather than Chat_Models.
         */
        Chat get_last_chat(int id);


        List<Chat_Models> get_chat_all_bottom_by_id_date_time(int id, int col, String her, long time);

        List<Chat_Models> get_chat_all_by_limit_replay(int id, int col, String her, long time);

        List<Chat_Models> get_chat_all_top_by_limit_replay(int id, int col, String her, long time);

        void update_last_messages_remove(int id_conversation, Context context);

        void update_last_messages_clear_all(int id_conversation);

        void update_last_messages(int id_conversation, String last_messages, long last_date);


        /**
         * datetime is passed as a String here, although Chat stores datetime as a long.
         */
        Chat_Models get_chat_one(String datetime, int id_her, String his_id_user);

        Chat get_chat_one_chat_by_id_u_reply(String his_id_user);

        Chat_Models get_chat_one_by_conversation_id_and_id_ch(String datetime, int id_her, int his_id_user, String id_ch);

        Chat_Models get_chat_one_by_idch_or_internal_id_ch_and_convert_id(String id_ch, int id_her, int his_id_user, String internal_id_ch);

        Chat_Models get_chat_one_by_internal_id(String internal_id, int convert_id, String id_he);

        /**
         * This lookup also takes datetime as a String and returns a plain Chat.
         */
        Chat get_chat_id_where_file_exist(String datetime);

        void logout_user(int id_user);
    }


}
