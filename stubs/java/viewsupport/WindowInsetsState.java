// Stand-in for androidx.core.view.WindowInsetsCompat under a second obfuscated name.
package viewsupport;

import android.view.WindowInsets;

public class WindowInsetsState extends viewcompat.WindowInsetsCompat {
    public WindowInsetsState(WindowInsets insets) {
        super(insets);
    }
}
