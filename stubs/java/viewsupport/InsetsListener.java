// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (obfuscated name), as ViewSupport takes it.
package viewsupport;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
