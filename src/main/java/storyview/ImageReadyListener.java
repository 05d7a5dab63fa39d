/*
 * Ends the loading pause of Store_Full_Notifi's story image: success and failure both run onError,
 * which hides the spinner and resumes the progress view.
 */
package storyview;

import android.view.View;

import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import v2.ImageCallback;

/** Store_Full_Notifi's story image is in (or failed): the spinner goes and the progress resumes. */
public final class ImageReadyListener implements ImageCallback {
    public final Store_Full_Notifi viewer;
    public final int mode;

    public ImageReadyListener(Store_Full_Notifi viewer, int mode) {
        this.viewer = viewer;
        this.mode = mode;
    }

    @Override
    public void onLoaded(Object resource) {
        // A loaded image is handled the same as a failed one, so either result resumes the
        // progress.
        onError();
    }

    @Override
    public void onError() {
        // Nothing is done once the activity is destroyed, so its views are not touched after
        // teardown.
        if (!viewer.isDestroyed()) {
            viewer.loadingBar.setVisibility(View.GONE);
            viewer.progressView.resume();
        }
    }
}
