/*
 * Session data parsed by Gson into public fields, most under single-letter keys; token is the one
 * private field and has no accessor here.
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

/** Session and auth data */
public class SessionData {
    @SerializedName("a") public String email;
    @SerializedName("b") public String username;
    @SerializedName("c") public int role;
    @SerializedName("d") public int level;
    @SerializedName("e") public int credits;
    @SerializedName("f") public int rating;
    @SerializedName("u_p") public String photoPath;
    @SerializedName("i") public int theme;
    @SerializedName("j") public int notificationsEnabled;
    @SerializedName("t") public String region;
    /**
     * A long, while every other numeric field here is an int.
     */
    @SerializedName("l") public long expiresAt;
    @SerializedName("a_l_s") public int autoSync;
    @SerializedName("token") private String token;
}
