package prisavan.msgatiplus.User_Section.Models;

import java.util.List;

import stories.StoryGroup;

public class FeedResponse {
    /**
     * Both lists are package-private with no getters, so only code in this package can read them.
     */
    @m5.b_2("lsn")
    List<StoryGroup> notifications;
    @m5.b_2("lun")
    List<Post> posts;
}
