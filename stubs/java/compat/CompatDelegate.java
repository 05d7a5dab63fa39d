// Stand-in for androidx.appcompat.app.AppCompatDelegate (obfuscated), as far as its action bar.
package compat;

import android.content.Context;

public abstract class CompatDelegate {
    public BarController actionBar;

    public void initActionBar() {
    }

    public abstract Context getThemedContext();
}
