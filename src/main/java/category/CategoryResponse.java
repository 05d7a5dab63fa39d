package category;

import java.util.List;

import app.messages.WorkSpecRecord;
import m5.b_2;

/**
 * The category sync reply (get_caty_m_new_chat_h): the categories, and whether the app should
 * update itself from url.
 */
public class CategoryResponse {
    @b_2("update")
    private boolean update;
    @b_2("url")
    private String url;
    @b_2("caty")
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
