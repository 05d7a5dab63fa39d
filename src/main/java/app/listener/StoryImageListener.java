package app.listener;

import v2.ImageCallback;

import app.story.StoryDialog;

/**
 * The story viewer's thumbnail request: once the preview is in (or failed) the loading spinner is
 * hidden; the full image's own callback resumes the progress.
 */
public final class StoryImageListener implements ImageCallback {
    public final int kind;
    public final StoryDialog viewer;

    public StoryImageListener(int kind, StoryDialog viewer) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public void onLoaded(Object resource) {
        viewer.loadingBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onError() {
        viewer.loadingBar.setVisibility(android.view.View.GONE);
    }
}
