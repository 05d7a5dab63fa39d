package prisavan.msgatiplus.User_Section.Models;

public class UserSummary {

    /**
     * Every field except type is private with a getter only, so it cannot be changed from outside
     * once loaded.
     */
    @m5.b_2("a")
    private int userId;

    @m5.b_2("b")
    private int count;

    @m5.b_2("c")
    private String title;

    @m5.b_2("d")
    private String avatarUrl;

    @m5.b_2("e")
    private String name;

    @m5.b_2("f")
    private int rank;

    @m5.b_2("u_s")
    private int level;

    @m5.b_2("g")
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
