/*
 * Plain holder for one requst row. MessageDao.getRequestByCategory fills it from the columns idr,
 * idcty, start, end and lasttime, and insertRequest and updateRequest pass it to the adapters.
 * Gson reads and writes it under the short keys a, c, d, e and f.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class RequestRecord {
    /**
     * JSON must use these keys; Gson ignores the Java field names here.
     */
    @SerializedName("a")
    private int id;
    @SerializedName("c")
    private int categoryId;
    @SerializedName("d")
    private int start;
    @SerializedName("e")
    private int end;
    @SerializedName("f")
    private int lastTime;

    public final int getId() {
        return id;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final int getLastTime() {
        return lastTime;
    }

    public final int getEnd() {
        return end;
    }

    public final int getStart() {
        return start;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }
}
