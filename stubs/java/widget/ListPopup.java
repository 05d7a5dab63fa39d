// Stand-in for androidx.appcompat.widget.ListPopupWindow (obfuscated): a list popup; modal keeps it up.
package widget;

public class ListPopup {
    public boolean modal;
    boolean showing;

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
