package notifications;

import com.google.gson.annotations.SerializedName;

/**
 * The "map" JSON of an account_status push: the account it is for, the new status, and the type
 * ("temp_block" for a temporary block, otherwise the account status).
 */
public final class AccountStatusInfo {
    @SerializedName("id_u")
    private String accountId;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    public String getAccountId() {
        return accountId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
