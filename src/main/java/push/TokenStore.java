/*
 * Keeps this device's push token in the single token_status row and reports it to the server. save
 * writes the token into that row, creating the row if there is none, sets is_update_server back to
 * 0 and then calls send. send joins the user ids of all stored accounts with commas and posts
 * them, with the token and the device's ANDROID_ID, through the active account. The server's
 * callback reads the row again and sets the flag to 1 only when the reply succeeded and the row
 * still holds the same token.
 */
package push;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

import app.chat.api.ChatService;
import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Data_Base_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The push token of this device: stored in token_status with is_update_server 0 until the server
 * has it for the accounts signed in here, then 1.
 */
public final class TokenStore {
    /**
     * Each of the three updateToken parts is sent as a plain-text body of this type.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");

    public static void save(Context context, String token) {
        // A null token leaves the stored row as it is and sends nothing.
        if (token == null) return;
        Token_Status.token_do dao = DB_Manager_User.DB_Manager(context).token_do();
        Token_Status row = dao.get_token_status();
        // get_token_status returns the one row or null; a missing row is built here and then
        // inserted rather than updated.
        boolean stored = row != null;
        if (!stored) row = new Token_Status();
        row.setToken(token);
        row.setToken_name("token");
        // The flag goes back to 0 on every save, even when the token is unchanged, so the token
        // counts as unsent until send's callback confirms it.
        row.setIs_update_server(0);
        row.setLast_update(System.currentTimeMillis());
        if (stored) dao.update(row);
        else dao.insert(row);
        // send runs after the row is written, so its callback finds this token in the row.
        send(context, token);
    }

    /** Sends the token for every stored account, through the active one; marks it sent on success. */
    public static void send(Context context, String token) {
        Context app = context.getApplicationContext();
        Account_Status account = Account_Status.getProfile_settings(app);
        Data_Base_User db = DB_Manager_User.DB_Manager(app);
        List<Account_Status> accounts = db.accounts_do().get_all_account();
        // Without a token, an active account with a positive id, or an account list, nothing is
        // sent and the row keeps is_update_server 0 until a later call.
        if (token == null || account == null || account.getId_user() <= 0 || accounts == null) return;
        StringBuilder ids = new StringBuilder();
        for (Account_Status a : accounts) {
            // The comma is added only once the builder holds something: ids 12, 7 and 30 give
            // "12,7,30".
            ids.append(ids.length() == 0 ? "" : ",").append(a.getId_user());
        }
        // A null ANDROID_ID goes through String.valueOf below and is sent as the text "null".
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        ((ChatService) ApiClient.getInstance().service).updateToken(account, RequestBody.create(TEXT, ids.toString()),
                RequestBody.create(TEXT, token), RequestBody.create(TEXT, String.valueOf(androidId))).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The row is read again when the reply comes, because save may have stored a newer
                // token meanwhile; the equals check stops an older request's success from marking
                // that newer token as sent.
                Token_Status row = db.token_do().get_token_status();
                if (response.isSuccessful() && row != null && token.equals(row.getToken())) {
                    row.setIs_update_server(1);
                    db.token_do().update(row);
                }
            }

            // A failed call leaves the flag at 0, so the token stays unsent until the next save or
            // send.
            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }
}
