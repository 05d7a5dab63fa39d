package app.story;

import android.content.DialogInterface;

import stories.StoryGroup;

/**
 * Resumes story progress when a dialog over the viewer closes; mode 0 first calls onStoryChanged for
 * the current item of the current group.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final StoryDialog viewer;

    public DialogDismissListener(StoryDialog storyViewerDialog, int i) {
        this.mode = i;
        this.viewer = storyViewerDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                this.viewer.onStoryChanged(((StoryGroup) this.viewer.stories.get(this.viewer.storyIndex)).currentIndex, false);
                this.viewer.progressView.resume();
                break;
            default:
                this.viewer.progressView.resume();
                break;
        }
    }
}
