package app.theme;

import android.app.Activity;
import android.content.res.TypedArray;

/** Gives the status bar the colorPrimaryDark of the theme Base_Actvity set. */
public final class ThemeHelper {
    public static void applyTheme(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        try {
            if (a.hasValue(0)) {
                activity.getWindow().setStatusBarColor(a.getColor(0, 0));
            }
        } finally {
            a.recycle();
        }
    }
}
