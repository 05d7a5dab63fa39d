// Stand-in for androidx.appcompat's toolbar action bar menu host (obfuscated): closes the action menu and
// reaches the window callback through its toolbar wrapper.
package windowing;

import android.view.Window;

public class MenuWindowDelegate {
    public static class ToolbarWrapper {
        public Window.Callback callback;

        public Window.Callback getCallback() {
            return callback;
        }
    }

    public ToolbarWrapper toolbar;

    public void closeActionMenu(menus.MenuBuilder menu) {
    }
}
