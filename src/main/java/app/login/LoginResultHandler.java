/*
 * Handles the Retrofit account-status request finishing or failing, and the Google sign-in
 * activity returning. A successful Account_Status body replaces the stored profile and opens
 * Mainusercaty; an unsuccessful one shows its message and runs a Google client call with a
 * MultiCallback; a failure or null body resets progress and clears loading. Each network callback
 * first checks that the fragment's activity exists and is not finishing.
 */
package app.login;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.accounts.Account;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;

import common.Preconditions;

import signin.SignInClient;

import results.LaunchResult;
import results.ResultCallback;

import app.data.MultiCallback;

import api.ApiException;

public final class LoginResultHandler implements ResultCallback, Callback {
    public final LoginFragment fragment;

    public LoginResultHandler(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        LoginFragment loginFragment = this.fragment;
        // Network callbacks can arrive after the screen closes; a null or finishing activity means
        // no view is updated.
        if (loginFragment.getActivity() != null && !loginFragment.getActivity().isFinishing()) {
            loginFragment.progress.setState(3);
            loginFragment.loading = false;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
        }
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        LoginFragment loginFragment = this.fragment;
        if (loginFragment.getActivity() != null && !loginFragment.getActivity().isFinishing()) {
            Object body = response.body();
            String topicPrefix = "user_";
            // A null body, such as from a non-2xx response in Retrofit, goes to the last branch
            // and is treated like a failure.
            if (body != null) {
                if (((Account_Status) body).isSuccess()) {
                    Account_Status profile_settings = Account_Status.getProfile_settings(loginFragment.getActivity());
                    // A stored profile with a positive user id is cleared before the new one is
                    // saved; an id of 0 or less skips the messaging call.
                    if (profile_settings != null && profile_settings.getId_user() > 0) {
                        StringBuilder sb = new StringBuilder(topicPrefix);
                        sb.append(profile_settings.getId_user());
                        // Example: a stored id of 42 builds the string "user_42" passed to
                        // FirebaseMessaging.c().k.
                        FirebaseMessaging.c().k(sb.toString());
                        Account_Status.set_Profile_settings_null();
                    }
                    // The response body, cast again to Account_Status, is stored as the new
                    // profile for this activity.
                    Account_Status.set_Profile_settings(loginFragment.getActivity(), (Account_Status) body);
                    Intent intent = new Intent(loginFragment.getActivity(), Mainusercaty.class);
                    intent.addFlags(67108864);
                    // The login activity is finished and Mainusercaty is started from the
                    // fragment, with flag 67108864 added to the intent.
                    loginFragment.getActivity().finish();
                    loginFragment.startActivity(intent);
                } else if (loginFragment.getActivity() != null && body != null) {
                    loginFragment.progress.setColor(-65536);
                    loginFragment.progress.setText(((Account_Status) body).getCommen());
                    // Sign out of Google with options built from the defaults plus an extra scope
                    GoogleSignInOptions options = GoogleSignInOptions.S;
                    new HashSet<>();
                    new HashMap<>();
                    Preconditions.checkNotNull(options);
                    HashSet scopes = new HashSet<>(options.J);
                    boolean tokenRequested = options.L;
                    String clientId = options.O;
                    Account account = options.K;
                    String domain = options.P;
                    HashMap extensions = GoogleSignInOptions.j(options.Q);
                    String sessionId = options.R;
                    scopes.add(GoogleSignInOptions.T);
                    if (scopes.contains(GoogleSignInOptions.W)) {
                        Scope scope = GoogleSignInOptions.V;
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }
                    if (tokenRequested && (account == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.U);
                    }
                    GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, tokenRequested,
                            options.M, options.N, clientId, domain, extensions, sessionId);
                    // The client uses the same rebuilt options as the sign-in path; the object
                    // from e() gets c() called with the activity and a MultiCallback holding this
                    // handler, the response, 25 and false.
                    SignInClient.getClient(loginFragment.getActivity(), signInOptions).e()
                            .c(loginFragment.getActivity(), new MultiCallback(this, response, 25, false));
                    if (loginFragment.getActivity() != null) {
                        // Unlike the other branches, progress.setState(3) is not called here; only
                        // loading is cleared after the color and text are set.
                        loginFragment.loading = false;
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                    }
                }
            } else if (loginFragment.getActivity() != null) {
                // Null body: reset progress to state 3 and clear loading, the same steps as
                // onFailure.
                loginFragment.progress.setState(3);
                loginFragment.loading = false;
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        LaunchResult launchResult = (LaunchResult) obj;
        // Only result code -1 is processed; any other code returns without feedback.
        if (launchResult.resultCode == -1) {
            Intent intent = launchResult.data;
            try {
                // An ApiException from the intent shows the same toast as a null account.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) SignInClient.getSignedInAccountFromIntent(intent).l(ApiException.class);
                LoginFragment loginFragment = this.fragment;
                if (googleSignInAccount != null) {
                    // A non-null account goes to LoginFragment.uploadAccountInfo along with the
                    // fragment.
                    LoginFragment.uploadAccountInfo(loginFragment, googleSignInAccount);
                } else {
                    Toast.makeText(loginFragment.getActivity(), "خطاء في خوادم جوجل", 0).show();
                }
            } catch (ApiException e) {
                e.fillInStackTrace();
                // The toast is skipped if the fragment has lost its activity by the time the
                // exception is caught.
                if (this.fragment.getActivity() != null) {
                    Toast.makeText(this.fragment.getActivity(), "خطاء في خوادم جوجل", 0).show();
                }
            }
        }
    }
}
