/*
 * Carries one chat message as parsed by Gson from compact JSON keys, mostly single letters. Values
 * are read through getters; only zone and extra can change after parsing, through clearZone and
 * markExtraDone. Serializable, so an instance can go through Java serialization with all its
 * fields.
 */
package prisavan.msgatiplus.User_Section.Models;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a chat message.
 */
public class ChatMessage implements Serializable {

    /**
     * Keys absent from the JSON leave fields at Java defaults: 0 for numbers, null for strings,
     * false for the flag.
     */
    @SerializedName("n")
    private int messageId;


    @SerializedName("u")
    private String userName;

    @SerializedName("d")
    private int senderId;

    @SerializedName("m")
    private int mode;

    @SerializedName("t")
    private long timestamp;

    @SerializedName("p")
    private String preview;

    @SerializedName("x")
    private int extra;

    @SerializedName("c")
    private int count;

    @SerializedName("z")
    private String zone;

    @SerializedName("cc")
    private String chatName;

    @SerializedName("n_t")
    private String notificationTitle;


    @SerializedName("q")
    private int priority;

    @SerializedName("i_a_c")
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
     * Writes the string "0", not null, so callers reading getZone afterwards get "0".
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
     * Sets extra to 1 whatever it held before.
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
