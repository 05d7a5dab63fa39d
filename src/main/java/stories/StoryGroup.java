package stories;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One user's stories, as the server lists them for the stories row and the story viewer.
 */
public class StoryGroup {
    @SerializedName("id_u")
    private int userId;
    @SerializedName("u_n")
    private String userName;
    @SerializedName("p_p")
    private String userImage;
    @SerializedName("items")
    private List<StoryItem> items = new ArrayList<>();

    // Viewer state: the story shown in this group, and the group's place in the list.
    public int currentIndex;
    public int key;
    public int position;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getAvatar() {
        return userImage;
    }

    public List<StoryItem> getItems() {
        return items;
    }
}
