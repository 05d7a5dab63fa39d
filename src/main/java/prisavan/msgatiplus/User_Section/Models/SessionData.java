package prisavan.msgatiplus.User_Section.Models;

/** Session and auth data */
public class SessionData {
    @m5.b_2("a") public String email;
    @m5.b_2("b") public String username;
    @m5.b_2("c") public int role;
    @m5.b_2("d") public int level;
    @m5.b_2("e") public int credits;
    @m5.b_2("f") public int rating;
    @m5.b_2("u_p") public String photoPath;
    @m5.b_2("i") public int theme;
    @m5.b_2("j") public int notificationsEnabled;
    @m5.b_2("t") public String region;
    @m5.b_2("l") public long expiresAt;
    @m5.b_2("a_l_s") public int autoSync;
    /**
     * token alone is private and has no getter, so code outside this class cannot read it
     * directly.
     */
    @m5.b_2("token") private String token;
}
