package prisavan.msgatiplus.User_Section.Models;

import java.util.List;

public class PostResponse {
    @m5.b_2("post")
    Post post;
    /**
     * comments is public, while post is read through getPost.
     */
    @m5.b_2("commnd")
    public List<UserInfo> comments;

    public final Post getPost() {
        return post;
    }

}
