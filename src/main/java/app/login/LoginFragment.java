package app.login;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.C_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.u_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.chat.api.ChatService;
import app.chat.list.ResultDispatcher;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import snackbar.SnackbarHelper;

/**
 * The first screen of Loginuser. A new user goes on to UsernameFragment (then PrivacyPolicyFragment
 * and addUser). In update mode (an account kept by an older version: "idumy" and "cooktock" in
 * "cook") Google sign-in is followed by update_login_for_old_verizon, answered by ResultDispatcher
 * kind 6, which clears "cook" and opens Mainusercaty.
 */
public class LoginFragment extends r_2 implements View.OnClickListener {
    public boolean updateMode;
    // True while the server call runs, so a second tap sends nothing.
    public boolean loading;
    // The "please wait" bar, also used for the server's error text.
    public SnackbarHelper progress;
    public l_2 signInLauncher;
    public l_2 permissionLauncher;
    public View rootView;

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(v());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(v());
        button.setId(R.id.sign_in);
        button.setText(R.string.label_sign_in);
        button.setOnClickListener(this);
        layout.addView(button);
        rootView = layout;
        signInLauncher = Z(new C_2(4), new LoginResultHandler(this));
        permissionLauncher = Z(new C_2(3), new GoogleSignInCallback(this, 0));
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        if (v() == null || loading) {
            return;
        }
        if (!updateMode) {
            BackStackRecord transaction = new BackStackRecord(v().getSupportFragmentManager());
            transaction.k(R.id.main_login, new UsernameFragment());
            transaction.i(this);
            transaction.c(null);
            transaction.e();
        } else if (Build.VERSION.SDK_INT < 33
                && v().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer (granted or not) starts Google sign-in.
            permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new GoogleSignInCallback(this, 0).onResult(Boolean.FALSE);
        }
    }

    /**
     * After Google sign-in in update mode: renews the old account's login on the server.
     */
    public static void uploadAccountInfo(LoginFragment fragment, GoogleSignInAccount account) {
        u_2 activity = fragment.v();
        if (activity == null || fragment.loading) {
            return;
        }
        fragment.loading = true;
        if (fragment.progress == null) {
            // -2: the bar stays until it is dismissed
            fragment.progress = SnackbarHelper.make(fragment.rootView, activity.getText(R.string.please_wait), -2);
        }
        fragment.progress.setColor(activity.getColor(R.color.gold));
        fragment.progress.setText(activity.getText(R.string.please_wait));
        fragment.progress.show();

        String versionName = "0";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
        }
        String fcmToken = "0";
        Token_Status tokenStatus = DB_Manager_User.DB_Manager(activity).token_do().get_token_status();
        if (tokenStatus != null) {
            fcmToken = tokenStatus.getToken();
        }
        SharedPreferences cook = activity.getSharedPreferences("cook", 0);
        String language = activity.getResources().getConfiguration().locale.getLanguage();
        ((ChatService) ApiClient.getInstance().api).updateLoginForOldVerizon(cook.getInt("idumy", -1),
                versionName, cook.getString("cooktock", "null"), Build.VERSION.SDK_INT, fcmToken, language)
                .enqueue(new ResultDispatcher(6, fragment));
    }
}
