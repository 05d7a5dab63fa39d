// Stand-in for androidx.core.view.WindowInsetsCompat (obfuscated name): wraps the framework insets.
package viewcompat;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;
    public final InsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && ((WindowInsetsCompat) o).insets.equals(insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
