/*
 * Holds one story as Gson fills it from the server's JSON names. The story screens read it through
 * getters, and three setters change only the local copy: the reaction, the seen flag and the reply
 * text.
 */
package stories;

import com.google.gson.annotations.SerializedName;

/**
 * One story (image or video status) of a StoryGroup.
 */
public class StoryItem {
    @SerializedName("id_store")
    private int id;
    @SerializedName("id_u")
    private int userId;
    // 7 is a video story, anything else an image.
    @SerializedName("content_type")
    private int type;
    @SerializedName("url")
    private String url;
    @SerializedName("duration")
    private int duration;
    /**
     * The JSON "width" value is kept here and returned by getStartTime.
     */
    @SerializedName("width")
    private int startTime;
    @SerializedName("height")
    private int height;
    // Epoch milliseconds.
    @SerializedName("time")
    private long createdAt;
    @SerializedName("like")
    private int reaction;
    @SerializedName("seen")
    private int seen;
    @SerializedName("views")
    private int viewCount;
    // The viewer's own reply to this story, if any.
    @SerializedName("reply")
    private String reply;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same field as getUrl.
     */
    public String getMediaUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getHeight() {
        return height;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getReaction() {
        return reaction;
    }

    public void setReaction(int reaction) {
        this.reaction = reaction;
    }

    public int getSeen() {
        return seen;
    }

    /**
     * setSeen and markSeen both set seen to 1; nothing in this class sets it back to 0.
     */
    public void setSeen() {
        seen = 1;
    }

    public void markSeen() {
        seen = 1;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getReply() {
        return reply;
    }

    /**
     * Returns the same field as getReply.
     */
    public String getReplyText() {
        return reply;
    }

    /**
     * Replaces the local reply that getReply and getReplyText return; a null text clears it.
     */
    public void saveSection(String text) {
        reply = text;
    }
}
