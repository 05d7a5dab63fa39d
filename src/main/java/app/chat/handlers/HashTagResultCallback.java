/*
 * Receives a Boolean result for the Hash_Tag screen. When it is true and the activity is not
 * destroyed, the activity's bitmap is saved under its mediaName.
 */
package app.chat.handlers;

import app.media.MediaUtils;
import app.result.ResultCallback;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.User_Section.Hash_Tag;

public final class HashTagResultCallback implements ResultCallback {
    private final Hash_Tag tag;
    private final int mode;

    public HashTagResultCallback(Hash_Tag activity, int mode) {
        this.mode = mode;
        this.tag = activity;
    }

    @Override
    public void onResult(Object result) {
        final Hash_Tag activity = this.tag;
        // Mode 0 saves to pictures and then shows an interstitial ad. Every other mode saves with
        // mediaUrl through saveBitmapAndScan and shows no ad.
        switch(this.mode) {
            case 0:
                int flag = Hash_Tag.DEFAULT_FLAG;

                // The cast needs a Boolean, and a null result would throw when unboxed.
                if (((Boolean)result).booleanValue() && !activity.isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(activity.bitmap, activity.mediaName, activity);
                    Ads_InterstitialAd.show_ads(activity, null);
                }
                return;
            default:
                int defaultFlag = Hash_Tag.DEFAULT_FLAG;
                if (((Boolean)result).booleanValue() && !activity.isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(activity.bitmap, activity.mediaName, activity.mediaUrl, activity);
                    return;
                }
        }
    }
}
