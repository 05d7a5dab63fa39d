package app.messages;

import java.io.Serializable;

/**
 * Serializable data holder whose fields are read and written under the short JSON keys below, not
 * the field names. Renaming a field leaves the payload format alone, but changing a key stops data
 * written under the old key from mapping onto the field.
 */
public class WorkSpecRecord implements Serializable {
    @json.JsonKey("a")
    private int attempts;
    @json.JsonKey("b")
    private String title;
    @json.JsonKey("c")
    private String content;
    @json.JsonKey("d")
    private int delay;
    @json.JsonKey("e")
    private int interval;
    @json.JsonKey("f")
    private int flags;
    @json.JsonKey("h")
    private int priority;
    @json.JsonKey("i")
    private int runCount;
    /**
     * Unlike the single-letter keys around it, this one is a full word, and it must stay "index"
     * for existing payloads to match.
     */
    @json.JsonKey("index")
    private int index;
    @json.JsonKey("j")
    private int jobType;
    @json.JsonKey("k")
    private String tag;
    @json.JsonKey("l")
    private String label;
    @json.JsonKey("m")
    private int maxSize;
    @json.JsonKey("o")
    private int order;

    // Setters and getters...
    public final int getAttempts() {
        return this.attempts;
    }

    /**
     * Setters store values exactly as given, with no range or null checks, so any field may hold
     * zero, a negative number or null.
     */
    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getRunCount() {
        return this.runCount;
    }

    public final void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getJobType() {
        return this.jobType;
    }

    public final void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }
}
