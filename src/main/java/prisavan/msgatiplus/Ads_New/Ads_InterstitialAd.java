/*
 * Keeps one shared interstitial in static state. Load_Ads_InterstitialAd requests an ad only when
 * none is held and none is loading, and the load callback stores the result in mInterstitialAd.
 * show_ads shows the held ad, counts each show in preferences and forwards full-screen events to
 * the listener as Ad_Listener_Plus codes. When no ad is held, it reports null_plus and starts a
 * load instead. Dismissal or a failure to show clears the ad.
 */
package prisavan.msgatiplus.Ads_New;

import R2.f_2;
import R2.k_2;
import R2.l_2;

import prefs.PrefsManager;

import X1.j;

import Y2.L_2;
import Y2.t_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import c3.i_2;

import com.google.android.gms.internal.ads.W9;

import d3.b_2;

public class Ads_InterstitialAd {

    /**
     * Every caller shares this field. It is null before the first load, after a failed load, after
     * dismissal and after a failure to show.
     */
    public static d3.a_2 mInterstitialAd;
    /**
     * Both load callbacks clear this flag, and show_ads clears it when it finds no ad held.
     */
    public static boolean isLoadingInterstitialAd = false;


    public static void Load_Ads_InterstitialAd(final Context context) {
        // A call made while an ad is held or a request is pending returns without doing anything.
        if (mInterstitialAd == null && !isLoadingInterstitialAd) {
            isLoadingInterstitialAd=true;


            AdInterstitial_Info ad_units=get_ad_interstitial_units(context);
            if (ad_units.getAd_units()==null || ad_units.getAd_units().equals("") || ad_units.getAd_units().equals("0") || ad_units.getAd_units().isEmpty()) {

                ad_units.setAd_units(getid_unit());

            }


            j builder=new j(14);
            f_2 adRequest=new f_2(builder);


            d3.a_2.a(context, ad_units.getAd_units(),
                    adRequest, new b_2() {

                        @Override
                        public void onAdLoaded(d3.a_2 interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            isLoadingInterstitialAd = false;
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(l_2 loadAdError) {
                            isLoadingInterstitialAd = false;
                            // Handle the error
                            mInterstitialAd = null;
                        }

                    });

        }
    }
    /**
     * Uses the non-empty remote config value under ad_interstitial if there is one and the
     * placeholder unit otherwise, so the result is never null.
     */
    private static AdInterstitial_Info get_ad_interstitial_units(Context context) {
        AdInterstitial_Info adBanner_info;

        f5.b_2 config=f5.b_2.a();
        String ad_ban=config.b("ad_interstitial");
        if (!ad_ban.isEmpty()) {
            adBanner_info=new AdInterstitial_Info();
            adBanner_info.setAd_units(ad_ban);
            adBanner_info.setStatus(true);
            adBanner_info.setStatus_load(true);
            return adBanner_info;
        }
        adBanner_info = new AdInterstitial_Info();
        adBanner_info.setAd_units(getid_unit());
        adBanner_info.setStatus(true);
        adBanner_info.setStatus_load(true);
        return adBanner_info;
    }
    private static String getid_unit() {
        String ad_unit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        return ad_unit;
    }

    public static void show_ads(final Activity activity, final Ad_Listener_Plus loadCallback){
        if (mInterstitialAd == null) {
            // Clearing the flag here lets the load below start, even if an earlier request has not
            // reported back.
            isLoadingInterstitialAd = false;
            if (loadCallback != null) {
                loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.null_plus);
            }
            Load_Ads_InterstitialAd(activity);
            return;
        }
        PrefsManager.getInstance(activity);
        // The stored count goes up by one each time show_ads reaches this point with an ad held.
        String key = "ads_day_mInterstitialAd_count";
        int count = PrefsManager.preferences.getInt(key, 0);
        count = count + 1;
        PrefsManager.getInstance(activity);
        PrefsManager.editor.putInt(key, count).apply();

        k_2 contentCallback = new k_2() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                if (loadCallback != null) {
                    loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdClicked);
                }
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                if (loadCallback != null) {
                    loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdDismissedFullScreenContent);
                }
                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(R2.a_2 adError) {
                // Called when ad fails to show.
                if (loadCallback != null) {
                    loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdFailedToShowFullScreenContent);
                }
                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialAd = null;
                isLoadingInterstitialAd = false;
                // A failure to show triggers a reload at once. Dismissal only clears the ad, so
                // the next show_ads call reports null_plus and starts the load.
                Load_Ads_InterstitialAd(activity);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                if (loadCallback != null) {
                    loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdImpression);
                }
                isLoadingInterstitialAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                if (loadCallback != null) {
                    loadCallback.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdShowedFullScreenContent);
                }
                isLoadingInterstitialAd = false;
            }
        };

        // Hand the full-screen content callback to the loaded ad
        W9 adImpl = (W9) mInterstitialAd;
        // The callback is attached through the loaded object's c field after a cast to W9, and
        // only when that field is non-null. A RemoteException is logged and the ad is still shown.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            L_2 remoteAd = adImpl.c;
            if (remoteAd != null) {
                remoteAd.t2(new t_2(contentCallback));
            }
        } catch (RemoteException e) {
            i_2.k("#007 Could not call remote method.", e);
        }
        // The callback is attached before this call, so events from this show reach the listener.
        mInterstitialAd.b(activity);

    }


}
