/*
 * Loads a banner into a FrameLayout and controls its lifecycle. load_ad_banner_ads takes the unit
 * and size from get_ad_banner_units, which checks remote config first, then a per-activity JSON
 * entry in preferences, then the built-in placeholder. It adds the view to the empty container and
 * starts the request. A failed load adds Ads_Do's internal banner as a fallback, and a later
 * successful load removes it. remove_ads, onpasue and onresume_ads act on the container's first
 * child.
 */
package prisavan.msgatiplus.Ads_New;

import R2.c_2;
import R2.f_2;
import R2.g_2;
import R2.h_2;
import R2.l_2;

import prefs.PrefsManager;

import X1.j;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import f5.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prisavan.msgatiplus.Ads_New.Ads_Internal.Ads_Do;
import prisavan.msgatiplus.R;

public class Ads_Banner_View {

    /**
     * Returns true only when the remote config value under collapsible is exactly the lowercase
     * string true, and any other value, including an empty one, gives false. The code calls
     * isEmpty on that value, so it relies on config.b not returning null.
     */
    private static boolean check_collapsible() {
        boolean is_collapsible = false;
        b_2 config = b_2.a();
        config.b("collapsible");
        String bool = config.b("collapsible");
        if (!bool.isEmpty() && bool.equals("true")) {
            is_collapsible = true;
        } else {
            is_collapsible = false;
        }
        return is_collapsible;

    }


    //! Determine the screen width (less decorations) to use for the ad width.
    private static g_2 getAdSize(Activity activity) {
        // The width is measured in dp from the default display. For example, 1080 px at density
        // 2.625 gives 411 dp once the cast truncates the result.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive size: the height is derived from the ad width and
        // capped by a fraction of the screen height.

        g_2 adSize;

        // When no resources or metrics are available, heightDp becomes -1, and that picks the
        // fixed g_2.n size below.
        Context context = activity.getApplicationContext();
        if (context == null) {
            context = activity;
        }
        Resources r = context.getResources();

        Configuration configuration = null;
        DisplayMetrics dm = null;
        if (r != null) {
            dm = r.getDisplayMetrics();
            configuration = r.getConfiguration();
        }
        int heightDp;
        if (dm == null || configuration == null) {
            heightDp = -1;
        } else {
            heightDp = Math.round(dm.heightPixels / dm.density);
        }

        if (heightDp == -1) {
            adSize = g_2.n;
        } else {
            // The height is capped at 15% of the screen height and at 90. For example, 2340 px at
            // density 2.625 is 891 dp, which gives min(90, 134) = 90.
            int maxAdHeight = Math.min(90, Math.round(heightDp * 0.15F));

            // For a 411 dp width the last branch gives round(411/320*50) = 64. The size is then
            // 411 x max(min(64, 90), 50) = 411 x 64, and the outer max never lets the height drop
            // below 50.
            int adHeight;
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            adSize = new g_2(adWidth, Math.max(Math.min(adHeight, maxAdHeight), 50));
        }

        adSize.d = true;
        return adSize;

    }


    /**
     * A non-empty remote config value under ad_banner wins. If there is none, the method parses
     * the preference stored under AdBanner_Info_ plus the activity's simple class name, for
     * example AdBanner_Info_MainActivity. A null result, status false, a null unit or any
     * exception gives a fresh bean with the placeholder unit, status true and AUTO_SIZE_MY.
     */
    private static AdBanner_Info get_ad_banner_units(Activity activity) {
        AdBanner_Info adBanner_info;

        b_2 config = b_2.a();
        String ad_ban = config.b("ad_banner");
        if (!ad_ban.isEmpty()) {
            adBanner_info = new AdBanner_Info();
            adBanner_info.setAd_units(ad_ban);
            adBanner_info.setStatus(true);
            adBanner_info.setStatus_load(true);


            adBanner_info.setAds_size("AUTO_SIZE_MY");

        } else {

            // The default is the plain unit string, not JSON. When the key is absent, Gson cannot
            // read that string as an object, so the catch block returns the fallback bean.
            String default_json = getid_unit();
            String c_name = activity.getClass().getSimpleName();
            PrefsManager.getInstance(activity);
            String key = "AdBanner_Info_" + c_name;

            String stored = PrefsManager.preferences.getString(key, default_json);
            if (stored != null) {
                try {
                    Gson jsonParser = new Gson(); // create a JSON parser object
                    adBanner_info = jsonParser.fromJson(stored, AdBanner_Info.class);
                    if (adBanner_info == null) {
                        adBanner_info = new AdBanner_Info();
                        adBanner_info.setAd_units(getid_unit());
                        adBanner_info.setStatus(true);
                        adBanner_info.setAds_size("AUTO_SIZE_MY");

                        return adBanner_info;
                    }

                    if (!adBanner_info.isStatus() || adBanner_info.getAd_units() == null) {
                        adBanner_info = new AdBanner_Info();
                        adBanner_info.setAd_units(getid_unit());
                        adBanner_info.setStatus(true);
                        adBanner_info.setAds_size("AUTO_SIZE_MY");

                        return adBanner_info;
                    } else {

                        return adBanner_info;
                    }
                } catch (Exception e) {

                    adBanner_info = new AdBanner_Info();
                    adBanner_info.setAd_units(getid_unit());
                    adBanner_info.setStatus(true);

                    adBanner_info.setAds_size("AUTO_SIZE_MY");

                    return adBanner_info;

                }
            } else {

                adBanner_info = new AdBanner_Info();
                adBanner_info.setAd_units(getid_unit());
                adBanner_info.setStatus(true);

                adBanner_info.setAds_size("AUTO_SIZE_MY");

                return adBanner_info;
            }

        }

        return adBanner_info;

    }


    private static String getid_unit() {
        String ad_unit = "YOUR_BANNER_AD_UNIT_ID";
        return ad_unit;
    }

    /**
     * Does nothing when the container already has a child, so repeated calls do not stack banner
     * views.
     */
    public static void load_ad_banner_ads(final FrameLayout adContainerView, Activity activity, final Ad_Listener_Plus ad_listener_plus) {

        if (adContainerView.getChildCount() == 0) {

            final h_2 adView = new h_2(activity);

            AdBanner_Info ad_units = get_ad_banner_units(activity);
            // A null unit, an empty unit or the unit 0 all mean there is no unit, and each is
            // replaced with the placeholder.
            if (ad_units.getAd_units()==null ||ad_units.getAd_units().equals("") || ad_units.getAd_units().equals("0") || ad_units.getAd_units().isEmpty()) {

                ad_units.setAd_units(getid_unit());

            }


            adView.setAdUnitId(ad_units.getAd_units());
            adView.setTag(Ad_Listener_Plus.Banner_Ads_TAG);


            j builder = new j(14);
            f_2 adRequest = new f_2(builder);

            adView.setAdListener(new c_2() {
                @Override
                public void onAdFailedToLoad(l_2 loadAdError) {
                    // The internal banner is added only if none is present, and then the listener,
                    // if there is one, receives onAdFailedToLoad.
                    if (adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal) == null) {
                        // Fall back to the internal banner
                        Ads_Do ads_do = new Ads_Do();
                        ads_do.load_internal_ad(adContainerView, ad_listener_plus, activity);
                    }
                    if (ad_listener_plus != null) {
                        ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdFailedToLoad);
                    }
                }

                @Override
                public void onAdImpression() {
                    if (ad_listener_plus != null) {
                        ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdImpression);
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Once this banner loads, any fallback that an earlier failure left in the
                    // container is found by its tag and removed.
                    if (adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal) != null) {
                        // Remove the internal banner once the real one has loaded

                        adContainerView.removeView(adContainerView.findViewWithTag(Ad_Listener_Plus.Banner_Ads_TAG_Internal));

                    }
                    if (ad_listener_plus != null) {
                        ad_listener_plus.Ad_Listener_Plus_Callback_Plus(Ad_Listener_Plus.onAdLoaded);
                    }

                }
            });

            // FULL_BANNER and LEADERBOARD get their fixed sizes only on tablets and the computed
            // size on other devices. Any string that is not listed leaves no size set.
            if (ad_units.getAds_size() == null) {
                adView.setAdSize(getAdSize(activity));

            } else if (ad_units.getAds_size().equals("AUTO_SIZE_MY")) {
                adView.setAdSize(getAdSize(activity));


            } else if (ad_units.getAds_size().equals("BANNER")) {
                adView.setAdSize(g_2.i);

            } else if (ad_units.getAds_size().equals("FULL_BANNER")) {
                if (activity.getResources().getBoolean(R.bool.isTabletDevice)) {
                    adView.setAdSize(g_2.j);

                } else {
                    adView.setAdSize(getAdSize(activity));

                }

            } else if (ad_units.getAds_size().equals("LARGE_BANNER")) {
                adView.setAdSize(g_2.k);

            } else if (ad_units.getAds_size().equals("LEADERBOARD")) {
                if (activity.getResources().getBoolean(R.bool.isTabletDevice)) {
                    adView.setAdSize(g_2.l);

                } else {
                    adView.setAdSize(getAdSize(activity));

                }

            }


            // The container was empty, so this view sits at index 0, which is where the other
            // methods look for it.
            adContainerView.addView(adView);

            adView.b(adRequest);

            adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        }
    }

    /**
     * Calls a() on the first child and then clears the container. If that child is not an h_2, the
     * cast throws and the exception is swallowed, so removeAllViews is skipped.
     */
    public static void remove_ads(FrameLayout frameLayout) {
        if (frameLayout != null) {
            if (frameLayout.getChildCount() > 0) {
                try {
                    h_2 adView = (h_2) frameLayout.getChildAt(0);
                    if (adView != null) {
                        adView.a();
                    }
                    frameLayout.removeAllViews();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

            }
        }


    }


    /**
     * Calls c() on the first child when it is an h_2. The work goes through a new single-thread
     * executor and is then posted to the main looper, so it runs later on the UI thread. A null or
     * empty container does nothing.
     */
    public static void onpasue(final FrameLayout adContainerView) {

        // pause the AdView

        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This code runs in a separate thread


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI updates
                        // This code runs on the main/UI thread

                        if (adContainerView != null) {
                            if (adContainerView.getChildCount() > 0) {
                                if (adContainerView.getChildAt(0) instanceof h_2) {
                                    h_2 adView = (h_2) adContainerView.getChildAt(0);
                                    adView.c();
                                }
                            }

                        }

                    }
                });
            }
        });
        // shutdown lets the one queued task finish and then ends the executor's thread.
        executor.shutdown();


    }

    /**
     * Follows the same path as onpasue but calls d() on the first child.
     */
    public static void onresume_ads(final FrameLayout adContainerView) {
        // resume the AdView

        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This code runs in a separate thread


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI updates
                        // This code runs on the main/UI thread

                        if (adContainerView != null) {
                            if (adContainerView.getChildCount() > 0) {
                                if (adContainerView.getChildAt(0) instanceof h_2) {
                                    h_2 adView = (h_2) adContainerView.getChildAt(0);
                                    adView.d();
                                }
                            }

                        }

                    }
                });
            }
        });
        executor.shutdown();


    }


}
