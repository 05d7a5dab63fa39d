// Stand-in for the Play services GoogleSignIn / GoogleSignInClient (one of its names).
package app.signin;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInClient extends GoogleSignInClient {
    public SignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
    }

    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }
}
