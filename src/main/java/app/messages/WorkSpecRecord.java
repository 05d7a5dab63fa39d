/*
 * Holds one mutable record whose fourteen private fields each have a getter and a setter. Gson's
 * @SerializedName maps every field to a fixed JSON key: single letters, except "index". Renaming a
 * Java field therefore leaves the JSON format unchanged, but editing an annotation string changes
 * the key that is read and written, and any existing data under the old key is no longer picked
 * up.
 */
package app.messages;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's members;
 * adding, removing or retyping a field changes it, and instances serialized earlier can no longer
 * be read back.
 */
public class WorkSpecRecord implements Serializable {
    @SerializedName("a")
    private int attempts;
    @SerializedName("b")
    private String title;
    @SerializedName("c")
    private String content;
    @SerializedName("d")
    private int delay;
    @SerializedName("e")
    private int interval;
    @SerializedName("f")
    private int flags;
    @SerializedName("h")
    private int priority;
    @SerializedName("i")
    private int runCount;
    @SerializedName("index")
    private int index;
    @SerializedName("j")
    private int jobType;
    @SerializedName("k")
    private String tag;
    @SerializedName("l")
    private String label;
    @SerializedName("m")
    private int maxSize;
    @SerializedName("o")
    private int order;

    // Setters and getters...
    public final int getAttempts() {
        return this.attempts;
    }

    /**
     * Setters store values as given, with no range or null checks, so zero, negative values and
     * null strings are kept.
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
