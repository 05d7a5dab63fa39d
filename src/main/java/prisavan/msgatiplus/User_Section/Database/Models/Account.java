/*
 * Gson model reading id_u and account_active_status; the transient duplicate is skipped by Gson's
 * default rules.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import com.google.gson.annotations.SerializedName;

public class Account {
    @SerializedName("id_u")
    int id_account;

    //status account active
    @SerializedName("account_active_status")
    private  int account_active_status;
    @SerializedName("account_active_status")
    transient String  aaa;
}
