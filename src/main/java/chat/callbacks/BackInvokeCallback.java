/*
 * Shows an interstitial ad when the system back gesture fires on the chat screen, handing it an
 * InterstitialCloseCallback built around the same activity.
 */
package chat.callbacks;

import android.window.OnBackInvokedCallback;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

/**
 * ಬ್ಯಾಕ್ ಬಟನ್ (OnBackInvokedCallback) ಹ್ಯಾಂಡ್ಲರ್‌.
 */
public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final Chatmessage activity;

    public BackInvokeCallback(Chatmessage chatmessage) {
        this.activity = chatmessage;
    }

    @Override
    public void onBackInvoked() {
        Ads_InterstitialAd.show_ads(this.activity, new InterstitialCloseCallback(this.activity));
    }
}
