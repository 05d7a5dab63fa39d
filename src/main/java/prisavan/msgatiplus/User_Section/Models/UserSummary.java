/*
 * Compact user summary parsed by Gson; only type is public, the rest is read through getters, and
 * userId and avatarUrl have none.
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    @SerializedName("a")
    private int userId;

    @SerializedName("b")
    private int count;

    @SerializedName("c")
    private String title;

    @SerializedName("d")
    private String avatarUrl;

    @SerializedName("e")
    private String name;

    @SerializedName("f")
    private int rank;

    /**
     * Level is read from key "u_s", which UserInfo and UserDetail bind to status.
     */
    @SerializedName("u_s")
    private int level;

    @SerializedName("g")
    public int type;


    public final int getCount() {
        return count;
    }


    public final String getName() {
        return name;
    }


    public final int getLevel() {
        return level;
    }


    public final int getRank() {
        return rank;
    }


    public final String getTitle() {
        return title;
    }


}
