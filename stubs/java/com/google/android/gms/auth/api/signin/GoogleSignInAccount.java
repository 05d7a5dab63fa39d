// Stand-in for the Play services GoogleSignInAccount: J id, L email, M display name, N photo URL.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    public final String J;
    public final String L;
    public final String M;
    public final Uri N;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        J = id;
        L = email;
        M = displayName;
        N = photoUrl;
    }

    public String getId() {
        return J;
    }

    public String getEmail() {
        return L;
    }

    public String getDisplayName() {
        return M;
    }

    public Uri getPhotoUrl() {
        return N;
    }

    // The account of this machine's settings: -Dsignin.name, -Dsignin.email, -Dsignin.id, -Dsignin.photo.
    public static GoogleSignInAccount fromSettings() {
        String photo = System.getProperty("signin.photo", "");
        // Each unset property falls back to a fixed value, so this always yields an account, with
        // no real sign-in behind it.
        return new GoogleSignInAccount(System.getProperty("signin.id", "100000000000000000001"),
                System.getProperty("signin.email", "test.user@example.com"),
                System.getProperty("signin.name", "Test User"), photo.isEmpty() ? null : Uri.parse(photo));
    }

    public void putInto(Intent intent) {
        intent.putExtra("signin.id", J).putExtra("signin.email", L).putExtra("signin.name", M)
                .putExtra("signin.photo", N != null ? N.toString() : null);
    }

    public static GoogleSignInAccount from(Intent intent) {
        if (intent == null || intent.getStringExtra("signin.id") == null) {
            return null;
        }
        String photo = intent.getStringExtra("signin.photo");
        return new GoogleSignInAccount(intent.getStringExtra("signin.id"), intent.getStringExtra("signin.email"),
                intent.getStringExtra("signin.name"), photo != null ? Uri.parse(photo) : null);
    }
}
