// Stand-in for androidx.core ResourcesCompat.FontCallback (obfuscated): told when a font is ready.
package tasks;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceReady(Typeface typeface);
}
