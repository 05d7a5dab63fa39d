package prisavan.msgatiplus.User_Section.Models;

import java.util.List;

/**
 * User Profile informatios
 */
public class UserProfile {

    /**
     * All fields are public with no accessors, so any caller can change them directly.
     */
    @m5.b_2("u_id")
    public int userId;

    @m5.b_2("a")
    public String name;
    @m5.b_2("b")
    public String bio;
    @m5.b_2("c")
    public int age;
    @m5.b_2("d")
    public int gender;
    @m5.b_2("e")
    public int level;
    @m5.b_2("f")
    public int rank;
    @m5.b_2("g")
    public String avatarUrl;
    @m5.b_2("h")
    public String backgroundUrl;
    @m5.b_2("i")
    public int followers;
    @m5.b_2("j")
    public int following;

    @m5.b_2("t")
    public String title;
    @m5.b_2("a_h_s")
    public int hotScore;
    /**
     * friendRequest is an int, not a boolean, so it can carry more than two states.
     */
    @m5.b_2("fr")
    public int friendRequest;

    // all user posts

    @m5.b_2("all")
    public List<Post> posts;






}
