package app.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.auth.GoogleSignIn;
import app.login.PrivacyPolicyFragment;
import app.login.UsernameFragment;
import app.profile.ui.UserNameTextWatcher;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Comment;
import results.LaunchResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account callbacks, by kind: 4 the avatar picked in UsernameFragment; 5 the server's answer to
 * searchUuid (Edite_User_Name's live username check); 6 the server's answer to addUser from
 * PrivacyPolicyFragment (the account becomes the active one and Mainusercaty opens).
 */
public final class ApiClient implements ActivityResultCallback, Callback {
    public final int kind;
    public final Object owner;

    public ApiClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        UsernameFragment fragment = (UsernameFragment) owner;
        LaunchResult launchResult = (LaunchResult) result;
        // Only RESULT_OK with a picked image changes the avatar.
        if (launchResult.resultCode == -1 && launchResult.data != null && launchResult.data.getData() != null) {
            fragment.imageUri = launchResult.data.getData();
            fragment.avatarView.setImageURI(fragment.imageUri);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 5) {
            UserNameTextWatcher watcher = (UserNameTextWatcher) owner;
            Comment answer = (Comment) response.body();
            // Only an approved answer lets the name be saved; a taken name shows the error icon.
            watcher.nameActivity.isUpdating = answer != null && answer.approved;
            if (answer != null && !answer.approved) {
                watcher.inputField.setError(answer.commentText);
                watcher.statusIcon.setImageResource(R.drawable.ic_user_name_error);
                watcher.statusIcon.setVisibility(View.VISIBLE);
            }
            return;
        }
        PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) owner;
        if (fragment.v() == null || fragment.v().isFinishing()) {
            return;
        }
        Account_Status account = (Account_Status) response.body();
        if (account != null && account.isSuccess()) {
            // The previous active account's topic is left before the new account is stored.
            Account_Status old = Account_Status.getProfile_settings(fragment.v());
            if (old != null && old.getId_user() > 0) {
                FirebaseMessaging.c().k("user_" + old.getId_user());
                Account_Status.set_Profile_settings_null();
            }
            Account_Status.set_Profile_settings(fragment.v(), account);
            Intent intent = new Intent(fragment.v(), Mainusercaty.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.v().finish();
            fragment.g0(intent);
            return;
        }
        fragment.progressShown = false;
        if (account != null && fragment.snackbar != null) {
            // Refused by the server: its text in red, and Google is signed out so another
            // account can be chosen.
            fragment.snackbar.setColor(-65536);
            fragment.snackbar.setText(account.getCommen());
            GoogleSignIn.getClient(fragment.v(), GoogleSignInOptions.S).signOut();
        } else if (fragment.snackbar != null) {
            fragment.snackbar.setState(3);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 5) {
            // A cancelled lookup (a newer one replaced it) changes nothing.
            return;
        }
        PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) owner;
        if (fragment.v() != null && !fragment.v().isFinishing()) {
            fragment.progressShown = false;
            if (fragment.snackbar != null) {
                fragment.snackbar.setState(3);
            }
            Toast.makeText(fragment.v(), fragment.v().getString(R.string.comment_failed), 0).show();
        }
    }
}
