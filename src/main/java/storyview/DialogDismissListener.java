package storyview;

import android.content.DialogInterface;

import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;

/**
 * A sheet over Store_Full_Notifi closed: mode 0 (the reply sheet) shows the current item again,
 * then the progress resumes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Store_Full_Notifi viewer;
    public final int mode;

    public DialogDismissListener(Store_Full_Notifi viewer, int mode) {
        this.viewer = viewer;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mode == 0) {
            viewer.onStoryChanged(viewer.stories.get(viewer.storyIndex).position, false);
        }
        viewer.progressView.resume();
    }
}
