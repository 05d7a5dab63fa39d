// Stand-in for com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
// under its obfuscated name: e(item) is told of a tapped menu item and returns whether to select it.
package app.navigation;

import android.view.MenuItem;

public interface e_2 {
    boolean e(MenuItem item);
}
