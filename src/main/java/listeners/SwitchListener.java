package listeners;

import android.util.Log;

import prisavan.msgatiplus.Ads_New.GoogleMobileAdsConsentManager;
import prisavan.msgatiplus.Start;

import x4.e_2;

/** Start's consent listener (kind 21): once consent is gathered, ads start if they may be requested. */
public final class SwitchListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final int kind;
    public final Start start;

    public SwitchListener(int kind, Start start) {
        this.kind = kind;
        this.start = start;
    }

    @Override
    public void consentGatheringComplete(e_2 error) {
        if (error != null) {
            Log.w("consent", error.code + ": " + error.message);
        }
        if (start.consentManager.canRequestAds()) {
            start.initAds();
        }
    }
}
