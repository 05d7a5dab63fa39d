/*
 * Applies the saved theme before subclasses build their views. The theme_plus preference selects
 * the dark, girl or light style, and a missing or unknown value falls back to light. Subclasses
 * should set their content only after calling super.onCreate.
 */
package prisavan.msgatiplus;

import prefs.PrefsManager;

import android.os.Bundle;

import compat.CompatActivity;

public class Base_Actvity extends CompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrefsManager manager = PrefsManager.getInstance(this);
        manager.getClass();
        String string = PrefsManager.preferences.getString("theme_plus", "AppTheme_Light");
        if (string.equals("AppTheme_Dark")) {
            setTheme(R.style.open_Chat_dark);
        } else if (string.equals("AppTheme_Girl")) {
            setTheme(R.style.open_Chat_Girl);
        } else {
            setTheme(R.style.open_Chat_Light);
        }
    }
}
