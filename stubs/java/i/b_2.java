// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle under an obfuscated name.
package i;

import android.app.Activity;
import android.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 extends androidx.appcompat.app.ActionBarDrawerToggle {
    public b_2(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        super(activity, drawer, toolbar);
    }
}
