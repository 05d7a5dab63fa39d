/*
 * Describes one stored token row, keyed by token_name, with a server-update flag and a last_update
 * long. It also declares the token_do interface that Token_Status_token_do_Impl implements over
 * the token_status table.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import com.google.gson.annotations.SerializedName;

public class Token_Status {


    @SerializedName("token")
    private String token;
    @SerializedName("token_name")
    private String token_name;

    /**
     * Public, unannotated and not transient, so Gson also writes it under its own name; the
     * token_status insert does not bind it.
     */
    public String token_name_account = "token_name_account";

    @SerializedName("is_update_server")
    private int is_update_server;

    @SerializedName("last_update")
    private long last_update;

    public int getIs_update_server() {
        return is_update_server;
    }

    public long getLast_update() {
        return last_update;
    }

    public String getToken() {
        return token;
    }

    public String getToken_name() {
        return token_name;
    }

    public void setIs_update_server(int is_update_server) {
        this.is_update_server = is_update_server;
    }

    public void setLast_update(long last_update) {
        this.last_update = last_update;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_name(String token_name) {
        this.token_name = token_name;
    }

    public interface token_do {


        /**
         * Returns the first token_status row, or null when the table is empty.
         */
        Token_Status get_token_status();

        long insert(Token_Status token_status);

        void update(Token_Status token_status);


    }

}
