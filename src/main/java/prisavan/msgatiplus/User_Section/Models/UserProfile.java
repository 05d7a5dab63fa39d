/*
 * Public-field Gson target for a full profile, including the user's posts as a nested list of Post
 * objects.
 */
package prisavan.msgatiplus.User_Section.Models;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * User Profile informatios
 */
public class UserProfile {

    @SerializedName("u_id")
    public int userId;

    /**
     * Keys are per class: "a" here is the name, while inside each Post of the posts list it is the
     * post id.
     */
    @SerializedName("a")
    public String name;
    @SerializedName("b")
    public String bio;
    @SerializedName("c")
    public int age;
    @SerializedName("d")
    public int gender;
    @SerializedName("e")
    public int level;
    @SerializedName("f")
    public int rank;
    @SerializedName("g")
    public String avatarUrl;
    @SerializedName("h")
    public String backgroundUrl;
    @SerializedName("i")
    public int followers;
    @SerializedName("j")
    public int following;

    @SerializedName("t")
    public String title;
    @SerializedName("a_h_s")
    public int hotScore;
    @SerializedName("fr")
    public int friendRequest;

    // all user posts

    @SerializedName("all")
    public List<Post> posts;






}
