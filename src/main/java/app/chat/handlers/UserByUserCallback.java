/*
 * Runs after a Boolean result for UserByUser and saves the activity's pendingBitmap only when the
 * result is true and the activity has not been destroyed. Flag 0 saves to pictures with
 * pendingImageUrl and then shows an interstitial ad. Any other flag calls saveBitmapAndScan, which
 * also takes pendingTitle. The pending fields are read only when the result comes in, so they must
 * be filled before then.
 */
package app.chat.handlers;

import app.media.MediaUtils;
import app.result.ResultCallback;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * Result callbacks for UserByUser; on a true result:
 * 0 - MediaUtils.saveBitmapToPictures, then shows an interstitial ad
 * other - MediaUtils.saveBitmapAndScan
 */
public final class UserByUserCallback implements ResultCallback {

    public final int flag;
    public final UserByUser user;

    public UserByUserCallback(UserByUser userByUser, int flag) {
        this.flag = flag;
        this.user = userByUser;
    }

    @Override
    public final void onResult(Object value) {
        UserByUser userByUser = this.user;
        int action = this.flag;
        // value must be a non-null Boolean: the cast fails on other types, and unboxing in the
        // checks fails on null.
        Boolean result = (Boolean) value;
        switch (action) {
            case 0: {
                int defaultFlag = UserByUser.DEFAULT_ACTION;
                if (result && !userByUser.isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(userByUser.pendingBitmap, userByUser.pendingImageUrl, userByUser);
                    Ads_InterstitialAd.show_ads(userByUser, null);
                    return;
                }
                return;
            }
            default: {
                int defaultFlag = UserByUser.DEFAULT_ACTION;
                if (result && !userByUser.isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(userByUser.pendingBitmap, userByUser.pendingImageUrl, userByUser.pendingTitle, userByUser);
                    return;
                }
                return;
            }
        }
    }
}
