/*
 * Handles the answer to the profile edit request. When the server approves it, the new title,
 * description and any changed image references are copied into the active account, both in the
 * local database and in the screen's stored settings, and then the screen closes. Rejections,
 * missing bodies and network failures show a short error toast and leave the screen open.
 */
package app.profile.ui;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.widget.Toast;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;

public final class ProfileSaveCallback implements Callback {

    public final UserediteProfil profile;
    public final String title;
    public final String description;

    public ProfileSaveCallback(UserediteProfil profile, String title, String description) {
        this.profile = profile;
        this.title = title;
        this.description = description;
    }

    @Override
    public final void onResponse(Call apiCall, Response response) {
        UserediteProfil profile = this.profile;
        // A closing screen gets no UI update at all, not even the progress being hidden.
        if (profile.isFinishing()) {
            return;
        }
        profile.showProgress(false);

        // Retrofit gives a null body for non-2xx replies, so those go to the final error branch.
        Object obj = response.body();
        if (obj != null) {
            if (((Comment) obj).approved) {
                // The active account is read again from the database, not taken from the request,
                // and is saved back with update.
                Account_Status account = DB_Manager_User.DB_Manager(profile).accounts_do().get_accounts_active();
                account.setUser_title(title);
                account.setDescription(description);

                // Only store the images that were changed in this edit
                if (profile.backgroundImage != 0) {
                    // The background image comes from the response's replyText, and the profile
                    // image comes from its commentText.
                    account.setPhoto_user_background(((Comment) obj).replyText);
                }
                if (profile.profileImage != 0) {
                    account.setPhoto_user_profile(((Comment) obj).commentText);
                }

                account.setSuccess(true);
                DB_Manager_User.DB_Manager(profile).accounts_do().update(account);

                // The stored settings copy is refreshed as well, so it matches the database row.
                Account_Status.set_Profile_settings(profile, account);
                Toast.makeText(profile, profile.getString(R.string.done_success), Toast.LENGTH_SHORT).show();
                profile.finish();
                return;
            }
            // A rejection or a missing body shows the same error.
            Toast.makeText(profile, profile.getResources().getString(R.string.d_err), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(profile, profile.getResources().getString(R.string.d_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        UserediteProfil profile = this.profile;
        if (!profile.isFinishing()) {
            profile.showProgress(false);
            // A network failure uses the error_server message, while a rejection or empty body
            // uses d_err.
            Toast.makeText(profile, profile.getResources().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
        }
    }
}
