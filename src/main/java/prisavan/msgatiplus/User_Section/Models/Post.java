package prisavan.msgatiplus.User_Section.Models;

import java.io.Serializable;

/**
 * Post informations
 */
public class Post implements Serializable {
    /**
     * Post is Serializable, so any field added here must be serializable too, or serializing a
     * Post fails.
     */
    @m5.b_2("a")
    private int postId;

    /**
     * commentCount and commentTotal are separate fields. setCommentTotal changes only
     * commentTotal, so the two can differ after an update.
     */
    @m5.b_2("b")
    private int commentCount;

    @m5.b_2("c")
    private int userId;

    @m5.b_2("d")
    private String title;

    @m5.b_2("e")
    private int viewCount;

    @m5.b_2("f")
    private String subtitle;

    @m5.b_2("g")
    private String imageUrl;

    /**
     * createdAt is the only long field, so it can hold values past the int range that the other
     * numbers cannot.
     */
    @m5.b_2("h")
    private long createdAt;

    @m5.b_2("i")
    private int likeCount;

    @m5.b_2("j")
    private int category;

    @m5.b_2("k")
    private int kind;

    @m5.b_2("l")
    private int status;

    @m5.b_2("m")
    private int commentTotal;

    @m5.b_2("o")
    private String author;

    @m5.b_2("p")
    private String location;

    @m5.b_2("q")
    private String tags;

    @m5.b_2("r")
    private int priority;

    @m5.b_2("s")
    private int score;

    @m5.b_2("t")
    private String summary;

    @m5.b_2("a_h_s")
    private int hotScore;

    @m5.b_2("a_c_s")
    private int activeScore;

    @m5.b_2("is_fav")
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

    /**
     * Only category, favorite, commentTotal, status and likeCount can change after loading. The
     * other fields are read-only through this class.
     */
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
    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }


}
