package chat.callbacks;

import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

/**
 * Back on the chat screen, after the interstitial: once the ad is closed, fails to show, or there
 * was none, the chat closes.
 */
public final class InterstitialCloseCallback implements Ad_Listener_Plus {
    public final Chatmessage activity;

    public InterstitialCloseCallback(Chatmessage activity) {
        this.activity = activity;
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int status) {
        if (status == onAdDismissedFullScreenContent || status == onAdFailedToShowFullScreenContent || status == null_plus) {
            activity.finish();
        }
    }
}
