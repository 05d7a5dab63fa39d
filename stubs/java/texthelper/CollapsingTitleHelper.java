// Stand-in for Material's CollapsingTextHelper (renamed): keeps the collapsed title's typeface.
package texthelper;

import android.graphics.Typeface;

import java.util.Objects;

public class CollapsingTitleHelper {
    public Typeface collapsedTypeface;

    public boolean setCollapsedTypeface(Typeface typeface) {
        if (Objects.equals(collapsedTypeface, typeface)) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
    }
}
