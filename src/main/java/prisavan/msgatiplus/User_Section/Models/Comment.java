/*
 * Gson-mapped comment record with public fields read and written directly; the boolean approved
 * comes from a JSON key literally named "true".
 */
package prisavan.msgatiplus.User_Section.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Comment informatios
 */
public class Comment {
    @SerializedName("id")
    public int userId;
    @SerializedName("true")
    public boolean approved;

    @SerializedName("commen")
    public String commentText;

    @SerializedName("commento")
    public String replyText;

    @SerializedName("idto")
    public int replyToId;

}
