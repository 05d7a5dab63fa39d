/*
 * A user record parsed by Gson and also serializable, used as the element type of PostResponse's
 * comment list. Most fields have a getter and setter pair, so an instance can be built or edited
 * after parsing; status and username are only readable.
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

/**
 * full user informatios
 */
public class UserInfo implements java.io.Serializable {
    @SerializedName("a")
    private int userId;
    @SerializedName("b")
    private String name;
    @SerializedName("c")
    private int level;
    @SerializedName("d")
    private String email;



    /**
     * A long value; setLastSeen accepts any long with no check.
     */
    @SerializedName("g")
    private long lastSeen;
    @SerializedName("h")
    private int rank;
    @SerializedName("i")
    private int score;



    /**
     * No setter exists for status or username, so they keep the values Gson parsed, or 0 and null
     * when the keys are missing.
     */
    @SerializedName("u_s")
    private int status;
    @SerializedName("u_n")
    private String username;

    /**
     * Declared after username but bound to key "f"; Gson matches by key, not by field order.
     */
    @SerializedName("f")
    private String avatar;


    public final String getName() {
        return name;
    }
    public final void setName( String name) {
        this.name= name;
    }


    public final int getScore() {
        return score;
    }
    public final void setScore( int name) {
        this.score= name;
    }


    public final int getUserId() {
        return userId;
    }

    public final void setUserId(int userId) {

        this.userId = userId;
    }





    public final int getRank() {
        return rank;
    }

    public final void setRank( int rank) {

        this. rank = rank;
    }
    public final int getLevel() {
        return level;
    }


    public final void setLevel( int level) {

        this.level = level;
    }


    public final String getAvatar() {
        return avatar;
    }


    public final void setAvatar( String avatar) {

        this.avatar= avatar;
    }


    public final int getStatus() {
        return status;
    }
    public final String getEmail() {
        return email;
    }
    public final void setEmail(String email) {

        this. email= email;
    }
    public final long getLastSeen() {
        return lastSeen;
    }


    public final String getUsername() {
        return username;
    }


    public final void setLastSeen( long lastSeen) {


        this.lastSeen= lastSeen;
    }







}
