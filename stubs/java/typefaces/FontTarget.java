// Stand-in for a TextAppearance font target (obfuscated): true when the typeface changed anything.
package typefaces;

import android.graphics.Typeface;

public interface FontTarget {
    boolean applyTypeface(Typeface typeface);

    void setLoading(boolean loading);
}
