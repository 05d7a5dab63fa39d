package prisavan.msgatiplus.User_Section.Models;

/**
 * Comment informatios
 */
public class Comment {
    /**
     * userId and replyToId are primitives, so they never hold null.
     */
    @m5.b_2("id")
    public int userId;
    @m5.b_2("true")
    public boolean approved;

    @m5.b_2("commen")
    public String commentText;

    @m5.b_2("commento")
    public String replyText;

    @m5.b_2("idto")
    public int replyToId;

}
