/*
 * Receives a Boolean permission result for a ProfileFeedFragment and, when it is granted, saves
 * the fragment's pending bitmap to storage.
 */
package app.chat.ui;

import app.media.MediaUtils;
import app.result.ResultCallback;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;

public final class AdResultListener implements ResultCallback {

    /**
     * Mode 0 saves with the pending name and a media scan. Any other value saves to pictures and
     * then shows an interstitial ad.
     */
    public final int mode;
    public final ProfileFeedFragment owner;

    public AdResultListener(ProfileFeedFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        // The result must be a non-null Boolean, because the cast and the unboxing below depend on
        // it.
        Boolean result = (Boolean) o;
        switch (mode) {
            case 0: {
                ProfileFeedFragment outer = owner;
                boolean granted = result;
                // A denied result, or an activity that is missing or destroyed, skips the save,
                // since saving needs a live activity.
                if (granted && outer.getActivity() != null && !outer.getActivity().isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(outer.pendingBitmap, outer.pendingUrl, outer.pendingName, outer.getActivity());
                }
                break;
            }
            default: {
                ProfileFeedFragment outer = owner;
                boolean granted = result;
                if (granted && outer.getActivity() != null && !outer.getActivity().isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(outer.pendingBitmap, outer.pendingUrl, outer.getActivity());
                    Ads_InterstitialAd.show_ads(outer.getActivity(), null);
                }
                break;
            }
        }
    }
}
