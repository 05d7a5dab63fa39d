/*
 * Completes an image save that a PhotoListFragment prepared in its pending fields, once a
 * storage-permission result arrives. Mode 0 saves and scans the image with its title. Any other
 * mode saves it to pictures and then shows an interstitial.
 */
package app.chat.ui;

import app.result.ResultCallback;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import app.media.MediaUtils;

public final class StorageGrantCallback implements ResultCallback {
    
    public final PhotoListFragment fragment;
    public final int mode;

    public StorageGrantCallback(PhotoListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        int mode = this.mode;
        // The result must be a Boolean; it is unboxed in the checks below.
        Boolean granted = (Boolean) result;
        switch (mode) {
            case 0:
                PhotoListFragment fragment = this.fragment;
                // Nothing happens when permission is denied or the host activity is missing or
                // destroyed; the pending values are left as they were.
                if (granted && fragment.v() != null && !fragment.v().isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(fragment.pendingBitmap, fragment.pendingPath, fragment.pendingTitle, fragment.v());
                }
                break;
            default:
                PhotoListFragment fragment2 = this.fragment;
                if (granted && fragment2.v() != null && !fragment2.v().isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(fragment2.pendingBitmap, fragment2.pendingPath, fragment2.v());
                    Ads_InterstitialAd.show_ads(fragment2.v(), null);
                }
                break;
        }
    }
}
