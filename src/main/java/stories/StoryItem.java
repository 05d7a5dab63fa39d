package stories;

import m5.b_2;

/**
 * One story (image or video status) of a StoryGroup.
 */
public class StoryItem {
    @b_2("id_store")
    private int id;
    @b_2("id_u")
    private int userId;
    // 7 is a video story, anything else an image.
    @b_2("content_type")
    private int type;
    @b_2("url")
    private String url;
    @b_2("duration")
    private int duration;
    @b_2("width")
    private int startTime;
    @b_2("height")
    private int height;
    // Epoch milliseconds.
    @b_2("time")
    private long createdAt;
    @b_2("like")
    private int reaction;
    @b_2("seen")
    private int seen;
    @b_2("views")
    private int viewCount;
    // The viewer's own reply to this story, if any.
    @b_2("reply")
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

    public String getReplyText() {
        return reply;
    }

    public void saveSection(String text) {
        reply = text;
    }
}
