/*
 * Holds one record as a WorkRecord subtype with its own private fields, bound by Gson's
 * @SerializedName to the same short JSON keys as the base class. Every getter overrides the base
 * one and returns this class's field, so callers reading through WorkRecord never see the base
 * class's private copies. Each private field has a setter. flag and limit are public and assigned
 * directly, and they carry no annotation, so under Gson's default naming their keys are their Java
 * names.
 */
package app.messages;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the members; adding,
 * removing or retyping a field changes it and makes instances stored earlier unreadable.
 */
public class ExtendedWorkRecord extends WorkRecord implements Serializable {
    /**
     * Backs getIsFlag, which the base class serves from its "is_f"-keyed field instead.
     */
    public int flag;
    @SerializedName("a")
    private int startTimeValue;
    @SerializedName("b")
    private int endTimeValue;
    @SerializedName("c")
    private String note;
    @SerializedName("d")
    private String nameValue;
    @SerializedName("e")
    private String valueText;
    @SerializedName("f")
    private String kindValue;
    @SerializedName("g")
    private int totalValue;
    @SerializedName("h")
    private int sizeValue;
    @SerializedName("i")
    private String extraValue;
    @SerializedName("j")
    private String extraTwoValue;
    @SerializedName("k")
    private int heightValue;
    @SerializedName("l")
    private int widthValue;
    @SerializedName("n")
    private int countValue;
    @SerializedName("status")
    private int statusValue;

    public final void setName(String nameValue) {
        this.nameValue = nameValue;
    }

    public final void setExtra(String extraValue) {
        this.extraValue = extraValue;
    }

    public final void setExtraTwo(String extraTwoValue) {
        this.extraTwoValue = extraTwoValue;
    }

    public final void setSize(int sizeValue) {
        this.sizeValue = sizeValue;
    }

    public final void setHeight(int heightValue) {
        this.heightValue = heightValue;
    }

    @Override
    public final int getIsFlag() {
        return this.flag;
    }

    @Override
    public final int getWidth() {
        return this.widthValue;
    }

    @Override
    public final int getStartTime() {
        return this.startTimeValue;
    }

    @Override
    public final int getEndTime() {
        return this.endTimeValue;
    }

    @Override
    public final int getLimit() {
        // Returns the public limit field, whereas WorkRecord.getLimit always returns 0.
        return this.limit;
    }

    @Override
    public final String getValue() {
        return this.valueText;
    }

    @Override
    public final String getKind() {
        return this.kindValue;
    }

    @Override
    public final int getTotal() {
        return this.totalValue;
    }

    @Override
    public final int getCount() {
        return this.countValue;
    }

    @Override
    public final int getStatus() {
        return this.statusValue;
    }

    @Override
    public final String getName() {
        return this.nameValue;
    }

    @Override
    public final String getExtra() {
        return this.extraValue;
    }

    @Override
    public final String getExtraTwo() {
        return this.extraTwoValue;
    }

    @Override
    public final int getSize() {
        return this.sizeValue;
    }

    @Override
    public final int getHeight() {
        return this.heightValue;
    }

    /**
     * Not an override: WorkRecord keeps its "c" value in description with no getter, so this is
     * the only accessor for that key here.
     */
    public final String getNote() {
        return this.note;
    }

    /**
     * Sits among the methods, but like flag it is a public unannotated field; it is what getLimit
     * returns.
     */
    public int limit;

    public final void setWidth(int width) {
        this.widthValue = width;
    }

    public final void setStartTime(int startTimeValue) {
        this.startTimeValue = startTimeValue;
    }

    public final void setEndTime(int EndTimeValue) {
        this.endTimeValue = EndTimeValue;
    }

    public final void setValue(String valueText) {
        this.valueText = valueText;
    }

    public final void setKind(String kindValue) {
        this.kindValue = kindValue;
    }

    public final void setTotal(int totalValue) {
        this.totalValue = totalValue;
    }

    public final void setNote(String noteValue) {
        this.note = noteValue;
    }

    public final void setCount(int count) {
        this.countValue = count;
    }

    public final void setStatus(int status) {
        this.statusValue = status;
    }

}
