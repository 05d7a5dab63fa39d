/*
 * Gson maps an int id from key "a" and a name from key "b".
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

public class RequestColumns {
    @SerializedName("a")
    private int id;
    @SerializedName("b")
    private String name;
}
