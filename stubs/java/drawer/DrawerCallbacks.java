// Stand-in for androidx.drawerlayout.widget.DrawerLayout.DrawerListener (obfuscated name).
package drawer;

import android.view.View;

public interface DrawerCallbacks {
    void onSlide(float slideOffset);

    void onOpened(View drawerView);

    void onClosed(View drawerView);
}
