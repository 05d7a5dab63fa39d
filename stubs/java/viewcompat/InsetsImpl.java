// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (obfuscated name).
package viewcompat;

import android.view.WindowInsets;

public class InsetsImpl {
    final WindowInsets insets;

    InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public viewsupport.WindowInsetsState consumeSystemInsets() {
        return new viewsupport.WindowInsetsState(insets.consumeSystemWindowInsets());
    }
}
