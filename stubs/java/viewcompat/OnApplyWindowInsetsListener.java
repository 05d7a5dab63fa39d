// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (obfuscated name).
package viewcompat;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
