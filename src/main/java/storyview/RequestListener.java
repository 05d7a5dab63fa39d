package storyview;

import android.view.View;

import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import v2.ImageCallback;

/** Store_Full_Notifi's preview request: once it is in (or failed) the spinner is hidden. */
public final class RequestListener implements ImageCallback {
    public final int kind;
    public final Store_Full_Notifi viewer;

    public RequestListener(int kind, Store_Full_Notifi viewer) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public void onLoaded(Object resource) {
        viewer.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        viewer.loadingBar.setVisibility(View.GONE);
    }
}
