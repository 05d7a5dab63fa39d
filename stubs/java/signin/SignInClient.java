// Stand-in for the Play services GoogleSignIn / GoogleSignInClient as the login screens name them.
package signin;

import V3.q_2;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInClient extends GoogleSignInClient {
    public SignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
    }

    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }

    public static SignInClient create(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }

    public static q_2 getSignedInAccountFromIntent(Intent data) {
        return fromIntent(data);
    }
}
