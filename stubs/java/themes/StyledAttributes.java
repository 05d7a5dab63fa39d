// Stand-in for androidx.appcompat.widget.TintTypedArray (obfuscated): a TypedArray read from the theme.
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class StyledAttributes {
    final TypedArray array;
    public final Object source;

    StyledAttributes(TypedArray array) {
        this.array = array;
        this.source = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs));
    }

    /**
     * Reads the TypedArray directly, unlike appcompat's TintTypedArray, which loads resource ids
     * through AppCompatResources.
     */
    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public android.content.res.ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public void recycle() {
        array.recycle();
    }
}
