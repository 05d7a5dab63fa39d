/*
 * Runs after a Boolean result for Fivert_User and saves the activity's pending bitmap only when
 * the result is true and the activity still exists. The mode fixed at construction picks the save
 * routine: 0 saves to pictures and then shows an interstitial ad, and any other value calls
 * saveBitmapAndScan with pendingName as well. The pending fields are read only when the result
 * arrives.
 */
package app.chat.handlers;

import app.media.MediaUtils;
import app.result.ResultCallback;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.User_Section.Fivert_User;

/**
 * Result callbacks for Fivert_User; on a true result:
 * 0 - MediaUtils.saveBitmapToPictures, then shows an interstitial ad
 * other - MediaUtils.saveBitmapAndScan
 */
public final class FivertUserCallback implements ResultCallback {

    public final int mode;
    public final Fivert_User user;

    public FivertUserCallback(Fivert_User fivert_User, int mode) {
        this.mode = mode;
        this.user = fivert_User;
    }

    @Override
    public final void onResult(Object value) {
        Fivert_User fivert_User = this.user;
        int action = this.mode;
        // value must be a non-null Boolean: the cast fails on other types, and unboxing in the
        // tests below fails on null.
        Boolean result = (Boolean) value;
        switch (action) {
            case 0: {
                // The isDestroyed check keeps the save from running against an activity that was
                // torn down while the result was pending.
                if (result && !fivert_User.isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(fivert_User.pendingBitmap, fivert_User.pendingUrl, fivert_User);
                    Ads_InterstitialAd.show_ads(fivert_User, null);
                    return;
                }
                return;
            }
            default: {
                if (result && !fivert_User.isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(fivert_User.pendingBitmap, fivert_User.pendingUrl, fivert_User.pendingName, fivert_User);
                    return;
                }
                return;
            }
        }
    }
}
