/*
 * Holds one chat message as exchanged in JSON, with Gson mapping each field to a short key, and
 * converts it into the Chat entity passed to the chat_do DAO. The annotated fields carry message
 * content, reply details, media size, conversation and account ids and a datetime. is_new_day,
 * current_date, prev_date, playing_seek and is_playing carry no annotation, so Gson uses their
 * Java names. ChatUtils.insertChatsKeepExisting fills datetime from id_ch and then calls the
 * single-model conversion for each item, while the list overload converts a whole batch without
 * touching datetime.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Chat_Models implements Serializable {

    /**
     * Gson reads and writes this field under the key "kks" rather than file_path, and each
     * annotated field below is mapped the same way. A Java field can therefore be renamed freely,
     * while changing a key string stops matching JSON that uses the old key.
     */
    @SerializedName("kks")
    private String file_path;
    @SerializedName("h")
    private int status;
    /**
     * The message id, kept as a string. ChatUtils parses it with DateFormatHelper to fill
     * datetime, and skips its reply update when the value equals "0".
     */
    @SerializedName("d")
    private String id_ch;
    @SerializedName("e")
    private int id_user;

    @SerializedName("u_p")
    private String user_path;
    @SerializedName("n_u")
    private String name_user;
    @SerializedName("ff")
    private String messages;
    /**
     * A message kind code. In the conversation preview, ChatUtils shows 0 as text, 1, 3 and 4 as
     * media, and 6 as a voice message.
     */
    @SerializedName("i")
    private int messages_type;
    @SerializedName("lw")
    private int width;
    @SerializedName("m")
    private int height;
    @SerializedName("r")
    private String reply_id_chat;
    @SerializedName("r_u")
    private int reply_id_u;
    @SerializedName("rt")
    private String reply_content;
    @SerializedName("rtt")
    private String reply_text_title;
    @SerializedName("c")
    private int conversation_id;
    @SerializedName("i_a_r")
    private int id_account_received;
    /**
     * Set from the JSON key "g", or overwritten in ChatUtils.insertChatsKeepExisting with the
     * value parsed from id_ch before conversion.
     */
    @SerializedName("g")
    private long datetime;
    @SerializedName("hs")
    private int is_delete;
    @SerializedName("re_hs")
    private int reply_is_delete;
    @SerializedName("change")
    private String change_status_type;
    /**
     * Package-private and unannotated, but Gson still reads and writes it under the name
     * is_new_day because it is neither static nor transient.
     */
    String is_new_day;

    /**
     * Public and unannotated, like prev_date below, so Gson maps both by their own names; neither
     * is copied into Chat by either conversion method.
     */
    public String current_date;
    public String prev_date;


    /**
     * Both conversions copy the playback position and the playing flag into Chat; is_playing
     * starts out false.
     */
    private int playing_seek;
    private boolean is_playing = false;


    /**
     * Copies fields from the argument, not from this instance, which is why ChatUtils calls it as
     * model.Chat_Models_to_chat(model). user_path, current_date and prev_date are left out, and a
     * null argument throws NullPointerException at the first getter.
     */
    public Chat Chat_Models_to_chat(Chat_Models chat_models) {

        Chat chat = new Chat();
        chat.setId_user(chat_models.getId_user());
        chat.setId_ch(chat_models.getId_ch());
        chat.setStatus(chat_models.getStatus());
        chat.setHeight(chat_models.getHeight());
        chat.setWidth(chat_models.getWidth());


        chat.setFile_path(chat_models.getFile_path());

        chat.setMessages(chat_models.getMessages());
        chat.setMessages_type(chat_models.getMessages_type());
        chat.setReply_id_chat(chat_models.getReply_id_chat());
        chat.setReply_content(chat_models.getReply_content());
        chat.setName_user(chat_models.getName_user());
        // datetime is copied as it stands, so a caller that wants it derived from id_ch must set
        // it first, as ChatUtils does.
        chat.setDatetime(chat_models.getDatetime());
        chat.setIs_delete(chat_models.getIs_delete());
        chat.setPlaying_seek(chat_models.getPlaying_seek());
        chat.setIs_playing(chat_models.isIs_playing());
        // ChatUtils later reads conversation_id from the Chat to choose which conversation preview
        // to update.
        chat.setConversation_id(chat_models.getConversation_id());
        chat.setChange_status_type(chat_models.getChange_status_type());
        chat.setId_account_received(chat_models.getId_account_received());
        chat.setReply_is_delete(chat_models.getReply_is_delete());
        chat.setIs_new_day(chat_models.getIs_new_day());
        chat.setReply_id_u(chat_models.getReply_id_u());
        chat.setReply_text_title(chat_models.getReply_text_title());


        // Field values are copied into a new Chat on each call, so later setter calls on this
        // model do not change the returned object.
        return chat;
    }

    public String getChange_status_type() {
        return change_status_type;
    }

    public int getConversation_id() {
        return conversation_id;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getHeight() {
        return height;
    }

    public int getId_account_received() {
        return id_account_received;
    }

    public String getId_ch() {
        return id_ch;
    }

    public int getId_user() {
        return id_user;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public String getIs_new_day() {
        return is_new_day;
    }

    public String getMessages() {
        return messages;
    }

    public int getMessages_type() {
        return messages_type;
    }

    public String getName_user() {
        return name_user;
    }

    public int getPlaying_seek() {
        return playing_seek;
    }

    public String getPrev_date() {
        return prev_date;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_id_chat() {
        return reply_id_chat;
    }

    public int getReply_id_u() {
        return reply_id_u;
    }

    public int getReply_is_delete() {
        return reply_is_delete;
    }

    public String getReply_text_title() {
        return reply_text_title;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_path() {
        return user_path;
    }

    public int getWidth() {
        return width;
    }

    public boolean isIs_playing() {
        return is_playing;
    }

    public void setChange_status_type(String change_status_type) {
        this.change_status_type = change_status_type;
    }

    public void setConversation_id(int conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    /**
     * ChatUtils uses this setter to replace the JSON datetime with the value parsed from id_ch.
     */
    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId_account_received(int id_account_received) {
        this.id_account_received = id_account_received;
    }

    public void setId_ch(String id_ch) {
        this.id_ch = id_ch;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_new_day(String is_new_day) {
        this.is_new_day = is_new_day;
    }

    public void setIs_playing(boolean is_playing) {
        this.is_playing = is_playing;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setMessages_type(int messages_type) {
        this.messages_type = messages_type;
    }

    public void setName_user(String name_user) {
        this.name_user = name_user;
    }

    public void setPlaying_seek(int playing_seek) {
        this.playing_seek = playing_seek;
    }

    public void setPrev_date(String prev_date) {
        this.prev_date = prev_date;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_id_chat(String reply_id_chat) {
        this.reply_id_chat = reply_id_chat;
    }

    public void setReply_id_u(int reply_id_u) {
        this.reply_id_u = reply_id_u;
    }

    public void setReply_is_delete(int reply_is_delete) {
        this.reply_is_delete = reply_is_delete;
    }

    public void setReply_text_title(String reply_text_title) {
        this.reply_text_title = reply_text_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_path(String user_path) {
        this.user_path = user_path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Builds a new list with one Chat per model, in input order, copying the same fields as the
     * single-model method. An empty input gives an empty list, and a null element throws
     * NullPointerException.
     */
    public List<Chat> Chat_Models_to_chat(List<Chat_Models> chat_models) {
        List<Chat> chat_array_list = new ArrayList<>();
        for (int i = 0; i < chat_models.size(); i++) {
            Chat_Models chat_models_single_work = chat_models.get(i);
            Chat chat = new Chat();
            chat.setId_user(chat_models_single_work.getId_user());
            chat.setId_ch(chat_models_single_work.getId_ch());
            chat.setStatus(chat_models_single_work.getStatus());
            chat.setHeight(chat_models_single_work.getHeight());
            chat.setWidth(chat_models_single_work.getWidth());
            chat.setFile_path(chat_models_single_work.getFile_path());
            chat.setMessages(chat_models_single_work.getMessages());
            chat.setMessages_type(chat_models_single_work.getMessages_type());
            chat.setReply_id_chat(chat_models_single_work.getReply_id_chat());
            chat.setReply_content(chat_models_single_work.getReply_content());
            chat.setName_user(chat_models_single_work.getName_user());
            // datetime is not derived here, so models that still hold the JSON value keep it.
            chat.setDatetime(chat_models_single_work.getDatetime());
            chat.setIs_delete(chat_models_single_work.getIs_delete());
            chat.setPlaying_seek(chat_models_single_work.getPlaying_seek());
            chat.setIs_playing(chat_models_single_work.isIs_playing());
            chat.setConversation_id(chat_models_single_work.getConversation_id());
            chat.setChange_status_type(chat_models_single_work.getChange_status_type());
            chat.setId_account_received(chat_models_single_work.getId_account_received());
            chat.setReply_is_delete(chat_models_single_work.getReply_is_delete());
            chat.setIs_new_day(chat_models_single_work.getIs_new_day());
            chat.setReply_id_u(chat_models_single_work.getReply_id_u());
            chat.setReply_text_title(chat_models_single_work.getReply_text_title());
            chat_array_list.add(chat);

        }

        return chat_array_list;
    }

}
