/*
 * Profile counters and text parsed by Gson from short keys, read through getters. Only verified
 * and followers can be changed after parsing.
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

/**
 * follwers and other informatios
 */
public class UserDetail {

    @SerializedName("a")
    private int verified;

    @SerializedName("b")
    private int coins;

    @SerializedName("c")
    private String bio;

    @SerializedName("e")
    private String location;

    @SerializedName("f")
    private int followers;

    @SerializedName("g")
    private int following;

    @SerializedName("h")
    private int postCount;

    /**
     * Uses the "u_n" and "u_s" keys that UserInfo also binds to username and status.
     */
    @SerializedName("u_n")
    private String username;

    @SerializedName("u_s")
    private int status;


    public final int getVerified() {
        return verified;
    }

    /**
     * Sets verified to 1 regardless of its prior value; getVerified then returns 1.
     */
    public final void markVerified() {
        verified = 1;
    }


    public final int getCoins() {
        return coins;
    }


    public final String getLocation() {
        return location;
    }


    public final int getPostCount() {
        return postCount;
    }


    public final int getStatus() {
        return status;
    }


    public final int getFollowers() {
        return followers;
    }

    /**
     * Stores the count as given, with no check for negatives.
     */
    public final void setFollowers(int followers) {

        this.followers = followers;
    }


    public final String getBio() {
        return bio;
    }


    public final String getUsername() {
        return username;
    }


}
