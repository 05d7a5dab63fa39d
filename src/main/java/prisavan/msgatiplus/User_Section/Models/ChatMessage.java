package prisavan.msgatiplus.User_Section.Models;

import java.io.Serializable;

/**
 * Represents a chat message.
 */
public class ChatMessage implements Serializable {

    /**
     * ChatMessage is Serializable, so every field type added here must be serializable as well.
     */
    @m5.b_2("n")
    private int messageId;


    @m5.b_2("u")
    private String userName;

    @m5.b_2("d")
    private int senderId;

    @m5.b_2("m")
    private int mode;

    @m5.b_2("t")
    private long timestamp;

    @m5.b_2("p")
    private String preview;

    @m5.b_2("x")
    private int extra;

    @m5.b_2("c")
    private int count;

    @m5.b_2("z")
    private String zone;

    @m5.b_2("cc")
    private String chatName;

    @m5.b_2("n_t")
    private String notificationTitle;


    @m5.b_2("q")
    private int priority;

    @m5.b_2("i_a_c")
    private boolean autoCall;


    public final int getMessageId() {
        return messageId;
    }

    public final int getSenderId() {
        return senderId;
    }



    public final String getZone() {
        return zone;
    }

    /**
     * Resets zone to the string "0" rather than null, so getZone still returns a value after this
     * call.
     */
    public final void clearZone() {
        zone = "0";
    }





    public final int getPriority() {
        return priority;
    }


    public final String getPreview() {
        return preview;
    }


    public final int getExtra() {
        return extra;
    }


    public final int getCount() {
        return count;
    }

    /**
     * extra only ever changes to 1 here. No method sets it to any other value.
     */
    public final void markExtraDone() {
        extra = 1;
    }

    public final String getNotificationTitle() {
        return notificationTitle;
    }


    public final long getTimestamp() {
        return timestamp;
    }


    public final String getUserName() {
        return userName;
    }


    public final boolean isAutoCall() {
        return autoCall;
    }


}
