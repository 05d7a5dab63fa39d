/*
 * Holds one notification parsed by Gson from short JSON keys and exposes it read-only; no setters
 * exist, so values change only through parsing.
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

/**
 * full Notifications  informatios
 */

public class Notification2 {
    @SerializedName("a")
    private int kind;

    @SerializedName("b")
    private String title;

    /**
     * The username uses key "u_n", the same key UserInfo, UserDetail and UserSummary's neighbours
     * use for their username.
     */
    @SerializedName("u_n")
    private String username;
    @SerializedName("c")
    private String body;
    @SerializedName("d")
    private int count;
    @SerializedName("h")
    private long createdAt;
    @SerializedName("e")
    private String link;






    @SerializedName("f")
    private int priority;





    public final String getBody() {
        return body;
    }

    public final String getLink() {
        return link;
    }




    /**
     * Kind, count and priority are plain ints; a key missing from the JSON yields 0.
     */
    public final int getKind() {
        return kind;
    }




    public final int getCount() {
        return count;
    }


    public final int getPriority() {
        return priority;
    }


    public final String getUsername() {
        return username;
    }

    public final String getTitle() {
        return title;
    }






}
