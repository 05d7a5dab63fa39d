/*
 * Reacts to a Boolean result by building Google sign-in options from GoogleSignInOptions.S with
 * added scopes and passing the resulting intent to the fragment's signInLauncher. The variant
 * given at construction and the Boolean only decide whether the fragment's progress helper is
 * first set to state 3; the options built are the same in all four branches. The fragment is
 * expected to be attached when this runs, since getActivity() is passed straight to
 * SignInClient.getClient.
 */
package app.login;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import snackbar.SnackbarHelper;

import common.Preconditions;

import signin.SignInClient;

import results.ResultCallback;

public final class GoogleSignInCallback implements ResultCallback {
    /**
     * Chosen by the creator; only 0 is matched, and any other value takes the default branch,
     * which acts the same.
     */
    public final int variant;
    public final LoginFragment fragment;

    public GoogleSignInCallback(LoginFragment loginFragment, int i) {
        this.variant = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Boolean; any other type throws ClassCastException, and a null
        // Boolean throws NullPointerException when unboxed in the if below.
        Boolean bool = (Boolean) obj;
        // Each branch builds sign-in options from the defaults with an extra scope and launches sign-in
        switch (this.variant) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                // True means the progress helper is reset to state 3 before sign-in starts; false
                // skips that and goes straight to building options.
                if (bool) {
                    SnackbarHelper progress = loginFragment.progress;
                    // progress may be null here; in that case only the state change is skipped and
                    // sign-in still launches.
                    if (progress != null) {
                        progress.setState(3);
                    }
                    GoogleSignInOptions options = GoogleSignInOptions.S;
                    new HashSet<>();
                    new HashMap<>();
                    Preconditions.checkNotNull(options);
                    // Scopes are copied into a new set so the adds and removes below leave the
                    // shared options object's collection untouched.
                    HashSet scopes = new HashSet<>(options.J);
                    boolean tokenRequested = options.L;
                    String clientId = options.O;
                    Account account = options.K;
                    String domain = options.P;
                    HashMap extensions = GoogleSignInOptions.j(options.Q);
                    String sessionId = options.R;
                    // Example: if options.J is empty and W is not in the set, scopes is just {T}
                    // after this line.
                    scopes.add(GoogleSignInOptions.T);
                    // V is dropped only when W is also present, so the two never go into the new
                    // options together.
                    if (scopes.contains(GoogleSignInOptions.W)) {
                        Scope scope = GoogleSignInOptions.V;
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }
                    // U is added only when a token is requested and either no account is set or
                    // some scope remains; e.g. with scopes {T}, tokenRequested false leaves it
                    // unchanged and true makes it {T, U}.
                    if (tokenRequested && (account == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.U);
                    }
                    // The other fields, including M and N, are carried over from the defaults
                    // unchanged; only the scope list is rebuilt.
                    GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, tokenRequested,
                            options.M, options.N, clientId, domain, extensions, sessionId);
                    // SignInClient.getClient takes the activity and the new options; the Intent
                    // returned by d() is what signInLauncher receives.
                    Intent intent = SignInClient.getClient(loginFragment.getActivity(), signInOptions).d();
                    loginFragment.signInLauncher.a(intent);
                } else {
                    // Same option building as the true branch, without touching progress.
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
                    Intent intent = SignInClient.getClient(loginFragment.getActivity(), signInOptions).d();
                    loginFragment.signInLauncher.a(intent);
                }
                // The return keeps case 0 from falling through into the default branch.
                return;
            }
            // Any variant other than 0 lands here and repeats case 0 step for step using
            // loginFragment2.
            default: {
                LoginFragment loginFragment2 = this.fragment;
                if (bool) {
                    SnackbarHelper progress2 = loginFragment2.progress;
                    // The null check on progress2 matches case 0: a missing helper only skips the
                    // state change.
                    if (progress2 != null) {
                        progress2.setState(3);
                    }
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
                    Intent intent = SignInClient.getClient(loginFragment2.getActivity(), signInOptions).d();
                    loginFragment2.signInLauncher.a(intent);
                } else {
                    // False path of the default branch: options and launch as above, progress
                    // untouched.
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
                    Intent intent = SignInClient.getClient(loginFragment2.getActivity(), signInOptions).d();
                    loginFragment2.signInLauncher.a(intent);
                }
                return;
            }
        }
    }
}
