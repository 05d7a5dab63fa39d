/*
 * Routes a permission answer to its owning fragment by kind. owner is cast without a check, so its
 * class must match the kind. Any kind other than 4 is treated as PrivacyPolicyFragment.
 */
package app.datasource;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.auth.GoogleSignIn;
import app.callbacks.CategoryPostsFragment;
import app.login.PrivacyPolicyFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import prisavan.msgatiplus.R;

/**
 * A permission answer, by kind: 4 CategoryPostsFragment's POST_NOTIFICATIONS (a refusal shows a
 * toast); 13 PrivacyPolicyFragment's storage permission: granted or not, Google sign-in starts
 * through the fragment's signInLauncher.
 */
public final class HttpDataSourceFactory implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public HttpDataSourceFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(Object granted) {
        if (kind == 4) {
            CategoryPostsFragment fragment = (CategoryPostsFragment) owner;
            // Boolean.TRUE.equals treats null or any non-Boolean result as a refusal. A fragment
            // whose v() is null shows no toast.
            if (!Boolean.TRUE.equals(granted) && fragment.v() != null) {
                Toast.makeText(fragment.v(), R.string.notify_permis, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) owner;
        // The granted value is not read on this path. Sign-in starts only while the fragment has
        // an activity and its launcher exists.
        if (fragment.v() != null && fragment.signInLauncher != null) {
            fragment.signInLauncher.a(GoogleSignIn.getClient(fragment.v(), GoogleSignInOptions.S).getSignInIntent());
        }
    }
}
