// Stand-in for androidx.appcompat.view.WindowCallbackWrapper (obfuscated): a window callback.
package compat;

import android.view.Window;

public interface CompatWindowCallback extends Window.Callback {
}
