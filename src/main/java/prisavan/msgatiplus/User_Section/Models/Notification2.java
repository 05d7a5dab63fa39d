package prisavan.msgatiplus.User_Section.Models;

/**
 * full Notifications  informatios
 */

public class Notification2 {
    /**
     * All fields are private with getters only, so a loaded notification cannot be changed through
     * this class.
     */
    @m5.b_2("a")
    private int kind;

    @m5.b_2("b")
    private String title;

    @m5.b_2("u_n")
    private String username;
    @m5.b_2("c")
    private String body;
    @m5.b_2("d")
    private int count;
    /**
     * createdAt is the only long field here. Unlike the others, it has no getter.
     */
    @m5.b_2("h")
    private long createdAt;
    @m5.b_2("e")
    private String link;






    @m5.b_2("f")
    private int priority;





    public final String getBody() {
        return body;
    }

    public final String getLink() {
        return link;
    }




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
