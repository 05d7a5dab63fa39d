// Stand-in for the Play services sign-in activity: answers RESULT_OK at once with the account its intent carries.
// A result launcher that does not run activities can hand the caller answer(intent) with RESULT_OK instead.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static Intent answer(Intent request) {
        return new Intent().putExtras(request);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setResult(RESULT_OK, answer(getIntent()));
        finish();
    }
}
