// Stand-in for a TextAppearance font callback (obfuscated): applies a loaded typeface.
package typefaces;

import android.graphics.Typeface;

public interface FontApplier {
    void applyTypeface(Typeface typeface);
}
