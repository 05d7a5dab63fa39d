// Stand-in for androidx.appcompat.app.ActionBar (obfuscated); the merged class also answers
// accountFromIntent, which hands over to the sign-in stand-in.
package compat;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class BarController {
    Drawable homeIndicator;
    int homeDescription;
    int displayOptions;

    public static V3.q_2 accountFromIntent(Intent data) {
        return signin.SignInClient.getSignedInAccountFromIntent(data);
    }

    public void setHomeIndicator(Drawable drawable) {
        homeIndicator = drawable;
    }

    public void setHomeDescription(int resId) {
        homeDescription = resId;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }
}
