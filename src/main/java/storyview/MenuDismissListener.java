/*
 * Resumes a story viewer's progress when its popup menu closes; kind tells which class viewer is
 * cast to.
 */
package storyview;

import android.widget.PopupMenu;

import app.story.StoryDialog;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;

/** The story menu closed: the progress resumes. Kind 0 Store_Full_Notifi, 1 StoryDialog. */
public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    public final int kind;
    public final Object viewer;

    public MenuDismissListener(int kind, Object viewer) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Every kind other than 0 is cast to StoryDialog, so kind must match the viewer's class or
        // the cast throws ClassCastException.
        if (kind == 0) {
            ((Store_Full_Notifi) viewer).progressView.resume();
        } else {
            ((StoryDialog) viewer).progressView.resume();
        }
    }
}
