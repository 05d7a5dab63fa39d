/*
 * Gson target for one post with its comments, where each comment entry is parsed as a UserInfo
 * object under the key "commnd".
 */
package prisavan.msgatiplus.User_Section.Models;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PostResponse {
    @SerializedName("post")
    Post post;
    @SerializedName("commnd")
    public List<UserInfo> comments;

    public final Post getPost() {
        return post;
    }

}
