// Stand-in for the Play services GoogleSignInClient: the sign-in intent opens the stand-in SignInHubActivity,
// which answers RESULT_OK with the account of this machine's settings (see GoogleSignInAccount.fromSettings);
// sign-out and revoke forget the saved account, so a later silent sign-in finds none.
package com.google.android.gms.auth.api.signin;

import V3.q_2;
import android.content.Context;
import android.content.Intent;
import app.measurement.b_2;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        GoogleSignInAccount.fromSettings().putInto(intent);
        return intent;
    }

    public Intent d() {
        return getSignInIntent();
    }

    public q_2 signOut() {
        b_2.a(context).clear();
        return q_2.forResult(null);
    }

    public q_2 e() {
        return signOut();
    }

    public q_2 revokeAccess() {
        return signOut();
    }

    public q_2 silentSignIn() {
        GoogleSignInAccount account = b_2.a(context).b();
        return account != null ? q_2.forResult(account)
                : q_2.forException(new apierrors.ApiFailure(new Status(4, "SIGN_IN_REQUIRED")));
    }

    // getSignedInAccountFromIntent: the result intent of the sign-in activity; the account is saved as signed in.
    public static q_2 fromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.from(data);
        if (account == null) {
            return q_2.forException(new apierrors.ApiFailure(new Status(12501, "Sign in cancelled")));
        }
        android.app.Application app = android.app.ActivityThread.currentApplication();
        if (app != null) {
            b_2.a(app).save(account);
        }
        return q_2.forResult(account);
    }
}
