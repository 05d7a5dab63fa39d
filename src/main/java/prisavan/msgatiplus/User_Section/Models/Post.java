/*
 * Models one post as parsed by Gson, with each field bound to a short JSON key from "a" to "t"
 * plus three longer keys. Most values are read-only through getters; category, favorite,
 * commentTotal, status and likeCount also have setters, so those five can be changed on a parsed
 * instance. Serializable, so a post can travel through Java serialization.
 */
package prisavan.msgatiplus.User_Section.Models;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Post informations
 */
public class Post implements Serializable {
    @SerializedName("a")
    private int postId;

    /**
     * Distinct from commentTotal below: the two come from different keys ("b" and "m") and only
     * commentTotal has accessors.
     */
    @SerializedName("b")
    private int commentCount;

    @SerializedName("c")
    private int userId;

    @SerializedName("d")
    private String title;

    @SerializedName("e")
    private int viewCount;

    @SerializedName("f")
    private String subtitle;

    @SerializedName("g")
    private String imageUrl;

    /**
     * Kept as a long; a missing key leaves it at 0.
     */
    @SerializedName("h")
    private long createdAt;

    @SerializedName("i")
    private int likeCount;

    @SerializedName("j")
    private int category;

    @SerializedName("k")
    private int kind;

    @SerializedName("l")
    private int status;

    @SerializedName("m")
    private int commentTotal;

    @SerializedName("o")
    private String author;

    @SerializedName("p")
    private String location;

    @SerializedName("q")
    private String tags;

    @SerializedName("r")
    private int priority;

    @SerializedName("s")
    private int score;

    @SerializedName("t")
    private String summary;

    /**
     * Keys with underscores, such as "a_h_s", are also used by UserProfile for its own hotScore
     * field.
     */
    @SerializedName("a_h_s")
    private int hotScore;

    @SerializedName("a_c_s")
    private int activeScore;

    /**
     * An int rather than a boolean; setFavorite stores whatever int it is given, with no range
     * check.
     */
    @SerializedName("is_fav")
    private int favorite;

    // ─── Getters / Setters ────────────────────────────────────────────────────


    public final int getCategory() {
        return category;
    }


    public final int getScore() {
        return score;
    }

    public final int getPostId() {
        return postId;
    }


    public final int getUserId() {
        return userId;
    }


    public final int getActiveScore() {
        return activeScore;
    }


    public final int getFavorite() {
        return favorite;
    }



    public final int getHotScore() {
        return hotScore;
    }


    public final int getCommentTotal() {
        return commentTotal;
    }




    public final int getViewCount() {
        return viewCount;
    }


    public final int getStatus() {
        return status;
    }


    public final int getKind() {
        return kind;
    }


    public final int getLikeCount() {
        return likeCount;
    }


    public final String getTitle() {
        return title;
    }


    public final String getLocation() {
        return location;
    }


    public final String getImageUrl() {
        return imageUrl;
    }


    public final String getAuthor() {
        return author;
    }


    public final long getCreatedAt() {
        return createdAt;
    }


    public final String getSummary() {
        return summary;
    }


    public final int getPriority() {
        return priority;
    }

    public final void setCategory(int category) {
        this.category = category;
    }




    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }




    public final void setCommentTotal(int commentTotal) {

        this.commentTotal = commentTotal;
    }
    public final void setStatus(int status) {
        this.status = status;
    }
    /**
     * Plain assignment with no bounds: a negative count is stored as given.
     */
    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }


}
