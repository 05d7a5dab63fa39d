/*
 * Represents one record whose private fields Gson's @SerializedName binds to compact JSON keys,
 * exposed through read-only getters. No method assigns a field, so values arrive only through
 * reflective mapping or deserialization. ExtendedWorkRecord overrides every instance getter here.
 */
package app.messages;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class WorkRecord implements Serializable {
    @SerializedName("a")
    private int startTime;
    @SerializedName("b")
    private int endTime;
    /**
     * Bound to key "c" but exposed by no getter in this class.
     */
    @SerializedName("c")
    private String description;
    @SerializedName("d")
    private String name;
    @SerializedName("e")
    private String value;
    @SerializedName("f")
    private String kind;
    @SerializedName("g")
    private int total;
    @SerializedName("h")
    private int size;
    @SerializedName("is_f")
    private int isFlag;
    @SerializedName("status")
    private int status;
    @SerializedName("i")
    private String extra;
    @SerializedName("j")
    private String extraTwo;
    @SerializedName("k")
    private int height;
    @SerializedName("l")
    private int width;
    @SerializedName("n")
    private int count;

    public int getStatus() {
        return status;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Reads the field directly instead of calling getEndTime, so for an ExtendedWorkRecord it
     * returns this base field, not the subclass's value.
     */
    public static int endTimeOf(WorkRecord arg) {
        return arg.endTime;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public String getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    /**
     * No field backs this; ExtendedWorkRecord returns its public limit instead.
     */
    public int getLimit() {
        return 0;
    }

}
