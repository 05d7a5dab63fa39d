/*
 * Serializable data holder for a user entry made up of strings: two ids, a message id, name,
 * photo, comment and type. The accessors only read and write those fields. comment has a getter
 * but no setter.
 */
package notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON model in which each field's key comes from its SerializedName annotation. For example, messageId
 * is read from "idm" and numberId from "id_n".
 */
public final class UserInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping fields changes the computed
     * one used by Java serialization.
     */
    @SerializedName("id_n")
    private String numberId;

    @SerializedName("id_u")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    public final String getComment() {
        return comment;
    }

    public final void setMessageId(String newStr) {
        this.messageId = newStr;
    }

    public final void setNumberId(String newStr) {
        this.numberId = newStr;
    }

    /**
     * With no setter, only Gson, which fills fields by reflection, or other reflection sets
     * comment.
     */
    @SerializedName("comment")
    private String comment;

    @SerializedName("idm")
    private String messageId;

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getNumberId() {
        return this.numberId;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Kept as a raw string, and no values are checked.
     */
    @SerializedName("type")
    private String type;

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getType() {
        return this.type;
    }

    public final void setUserId(String newStr) {
        this.userId = newStr;
    }

    public final void setName(String newStr) {
        this.name = newStr;
    }

    public final void setPhoto(String newStr) {
        this.photo = newStr;
    }

    public final void setType(String newStr) {
        this.type = newStr;
    }
}
