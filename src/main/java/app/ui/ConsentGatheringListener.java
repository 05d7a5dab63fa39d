/*
 * Handles two results for MainActivity. When consent gathering ends, it logs any error's code and
 * message, then rebuilds the options menu if the consent manager reports that privacy options are
 * required. onResult shows a short msg_ads toast when it is given false.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import x4.e_2;
import prisavan.msgatiplus.Ads_New.GoogleMobileAdsConsentManager;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.R;

import result.ResultCallback;

public final class ConsentGatheringListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, ResultCallback {
    public final MainActivity activity;

    public ConsentGatheringListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(e_2 error) {
        if (error != null) {
            int i = MainActivity.initialValue;
            Log.e("here", error.code + ": " + error.message);
        }
        activity.googleMobileAdsConsentManager.canRequestAds();
        if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Boolean: null fails on unboxing, and any other type fails with
        // ClassCastException.
        if (!((Boolean) result).booleanValue()) {
            int i = MainActivity.initialValue;
            Toast
                    .makeText(
                            activity,
                            activity.getResources().getString(R.string.msg_ads),
                            0
                    )
                    .show();
        }
    }
}
