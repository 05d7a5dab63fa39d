// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle.Delegate (obfuscated).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    void setNavigationIcon(Drawable drawable, int descriptionRes);

    Drawable getThemeDrawable();

    void setNavigationDescription(int descriptionRes);

    boolean isFlagSet();

    Context getContext();
}
