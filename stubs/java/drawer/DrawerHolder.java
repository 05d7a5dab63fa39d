// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle under an obfuscated name.
package drawer;

import android.app.Activity;
import android.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerHolder extends androidx.appcompat.app.ActionBarDrawerToggle {
    public DrawerHolder(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        super(activity, drawer, toolbar);
    }
}
