package prisavan.msgatiplus.User_Section.Models;

/**
 * follwers and other informatios
 */
public class UserDetail {

    /**
     * verified is an int flag. markVerified is its only writer and always sets it to 1, so nothing
     * here sets it back.
     */
    @m5.b_2("a")
    private int verified;

    @m5.b_2("b")
    private int coins;

    @m5.b_2("c")
    private String bio;

    @m5.b_2("e")
    private String location;

    @m5.b_2("f")
    private int followers;

    @m5.b_2("g")
    private int following;

    @m5.b_2("h")
    private int postCount;

    @m5.b_2("u_n")
    private String username;

    @m5.b_2("u_s")
    private int status;


    public final int getVerified() {
        return verified;
    }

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
     * followers is the only count with a setter. The other counts stay as loaded.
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
