/*
 * Image-load callback for a StoryDialog that resumes its progress bar when an image finishes or
 * fails, unless the host activity is destroyed. The mode passed at construction picks the branch.
 * Both modes act the same on error, and only mode 0's onLoaded also requires the dialog to be
 * showing.
 */
package app.story;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import v2.ImageCallback;

public final class DialogLoadCallback implements ImageCallback {
    public final int mode;
    public final StoryDialog viewer;

    public DialogLoadCallback(StoryDialog storyViewerDialog, int i) {
        this.mode = i;
        this.viewer = storyViewerDialog;
    }

    @Override
    public final void onError() {
        switch (this.mode) {
            case 0:
                // A null hostActivity counts as alive, so progress still resumes.
                if (this.viewer.hostActivity == null || !this.viewer.hostActivity.isDestroyed()) {
                    this.viewer.progressView.resume();
                }
                break;
            default:
                if (this.viewer.hostActivity == null || !this.viewer.hostActivity.isDestroyed()) {
                    this.viewer.progressView.resume();
                }
                break;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // Mode 0 skips the resume when the dialog is no longer showing; the other branch
                // does not check isShowing.
                if ((this.viewer.hostActivity == null || !this.viewer.hostActivity.isDestroyed()) && this.viewer.isShowing()) {
                    this.viewer.progressView.resume();
                    return;
                }
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                if (this.viewer.hostActivity == null || !this.viewer.hostActivity.isDestroyed()) {
                    this.viewer.progressView.resume();
                    return;
                }
                return;
        }
    }
}
