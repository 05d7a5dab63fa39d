// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated name): the activity base the screens extend.
// E(toolbar) / setSupportActionBar make the toolbar the action bar, so the options menu is built into it;
// x() is getOnBackPressedDispatcher().
package compat;

import android.widget.Toolbar;
import androidx.activity.OnBackPressedDispatcher;

public class CompatActivity extends androidx.fragment.app.u_2 {
    public final void E(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final OnBackPressedDispatcher x() {
        return getOnBackPressedDispatcher();
    }
}
