package mention;

import com.google.gson.annotations.SerializedName;

/**
 * A user offered as a mention suggestion (get_tag). The name is the text put into the input, and
 * the callers read it under several names.
 */
public class MentionModel {
    @SerializedName("id")
    private int id;
    @SerializedName("n")
    private String name;
    @SerializedName("u_n")
    private String username;
    @SerializedName("p_p")
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public String getMentionText() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
