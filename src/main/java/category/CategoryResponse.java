package category;

import java.util.List;

import app.messages.WorkSpecRecord;
import com.google.gson.annotations.SerializedName;

/**
 * The category sync reply (get_caty_m_new_chat_h): the categories, and whether the app should
 * update itself from url.
 */
public class CategoryResponse {
    @SerializedName("update")
    private boolean update;
    @SerializedName("url")
    private String url;
    @SerializedName("caty")
    private List<WorkSpecRecord> categories;

    public boolean shouldUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public List<WorkSpecRecord> getCategories() {
        return categories;
    }
}
