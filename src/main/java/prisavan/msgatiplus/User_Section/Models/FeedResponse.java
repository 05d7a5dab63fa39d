/*
 * Gson target for a feed payload: a list of story groups and a list of posts, package-private with
 * no accessors.
 */
package prisavan.msgatiplus.User_Section.Models;

import java.util.List;

import stories.StoryGroup;
import com.google.gson.annotations.SerializedName;

public class FeedResponse {
    @SerializedName("lsn")
    List<StoryGroup> notifications;
    @SerializedName("lun")
    List<Post> posts;
}
