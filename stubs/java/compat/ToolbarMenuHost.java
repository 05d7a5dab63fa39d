// Stand-in for androidx.appcompat.app.ToolbarActionBar (obfuscated): its toolbar wrapper and window callback.
package compat;

public class ToolbarMenuHost {
    public static class ToolbarWrapper {
        public androidx.appcompat.widget.Toolbar toolbar;
    }

    public ToolbarWrapper toolbarWrapper;
    public CompatWindowCallback windowCallback;
}
