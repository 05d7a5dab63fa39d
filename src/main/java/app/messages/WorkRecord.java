package app.messages;

import java.io.Serializable;

/**
 * Read-only view over JSON-keyed fields; there are no setters in this class.
 */
public class WorkRecord implements Serializable {
    @json.JsonKey("a")
    private int startTime;
    @json.JsonKey("b")
    private int endTime;
    @json.JsonKey("c")
    private String description;
    @json.JsonKey("d")
    private String name;
    @json.JsonKey("e")
    private String value;
    @json.JsonKey("f")
    private String kind;
    @json.JsonKey("g")
    private int total;
    @json.JsonKey("h")
    private int size;
    @json.JsonKey("is_f")
    private int isFlag;
    @json.JsonKey("status")
    private int status;
    @json.JsonKey("i")
    private String extra;
    @json.JsonKey("j")
    private String extraTwo;
    @json.JsonKey("k")
    private int height;
    @json.JsonKey("l")
    private int width;
    @json.JsonKey("n")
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
     * Reads this class's own endTime field directly, so it does not go through an overriding
     * getEndTime().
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
     * Always 0 here; the subclass returns its public limit field instead.
     */
    public int getLimit() {
        return 0;
    }

}
