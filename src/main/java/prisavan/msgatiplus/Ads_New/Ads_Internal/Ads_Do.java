/*
 * Shows an internal banner ad. A JSON ad config is read from shared preferences and parsed with
 * Gson. If it passes its checks, it becomes a clickable ImageView that is added to the given
 * container: load_internal_ad picks a size, loads the image with Glide and then notifies the
 * listener. When any step fails, nothing is added and no callback is made.
 */
package prisavan.msgatiplus.Ads_New.Ads_Internal;

import R2.g_2;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.chat.api.GlideRequestManager;

import prisavan.msgatiplus.Ads_New.AdBanner_Info_Internal;
import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;
import prisavan.msgatiplus.R;

import prefs.PrefsManager;

public class Ads_Do {

    //Load AdBannerInfo from SharedPreferences
    private AdBanner_Info_Internal get_ad_banner_units_Internal(final Activity activity) {
        // The key uses the activity's simple name, so two activities with the same simple name
        // share one config.
        String activityName = activity.getClass().getSimpleName();
        PrefsManager.getInstance(activity);
        String adBannerStatus = PrefsManager.preferences.getString("AdBanner_Info_Internal_" + activityName, null);
        // The public entry is used only when the activity's own key is absent. An activity entry
        // that fails parsing or checks returns null without trying the public one.
        if (adBannerStatus == null) {
            PrefsManager.getInstance(activity);
            adBannerStatus = PrefsManager.preferences.getString("AdBanner_Info_Internal_public", null);
        }
        if (adBannerStatus != null) {
            try {
                // Malformed JSON throws here; the exception is swallowed below and the method
                // returns null.
                AdBanner_Info_Internal adBannerStatus_ = new Gson().fromJson(adBannerStatus, AdBanner_Info_Internal.class);
                if (adBannerStatus_ != null && adBannerStatus_.isStatus() && adBannerStatus_.getAd_units() != null) {
                    return adBannerStatus_;
                }
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    public void load_internal_ad(final FrameLayout ad_view_container, Ad_Listener_Plus ad_listener_plus, final Activity activity) {
        final AdBanner_Info_Internal adBannerStatus = get_ad_banner_units_Internal(activity);
        // Besides the helper's checks, the size, URL and activity name must all be non-null, or
        // the method does nothing.
        if (adBannerStatus != null && adBannerStatus.isStatus() && adBannerStatus.getAd_units() != null && adBannerStatus.getAds_size() != null &&
                adBannerStatus.getAds_url() != null && adBannerStatus.getActivity_name() != null) {
            final ImageView imageView = new ImageView(ad_view_container.getContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adBannerStatus.getAds_url())));
                }
            });
            // Pick the banner size; unknown size names leave it null and no ad is shown
            g_2 adSize = null;
            // The size is non-null here, so any name other than AUTO_SIZE_MY goes through this
            // chain, and AUTO_SIZE_MY takes the else branch. For example, FULL_BANNER with show_la
            // false ends as g_2.i, the same as BANNER.
            if (adBannerStatus.getAds_size() != null && !adBannerStatus.getAds_size().equals("AUTO_SIZE_MY")) {
                if (adBannerStatus.getAds_size().equals("BANNER")) {
                    adSize = g_2.i;
                } else if (adBannerStatus.getAds_size().equals("FULL_BANNER")) {
                    if (activity.getResources().getBoolean(R.bool.show_la)) {
                        adSize = g_2.j;
                    } else {
                        adSize = g_2.i;
                    }
                } else if (adBannerStatus.getAds_size().equals("LARGE_BANNER")) {
                    adSize = g_2.k;
                } else if (adBannerStatus.getAds_size().equals("LEADERBOARD")) {
                    if (activity.getResources().getBoolean(R.bool.show_la)) {
                        adSize = g_2.l;
                    } else {
                        adSize = g_2.i;
                    }
                }
            } else {
                adSize = g_2.i;
            }
            if (adSize != null) {
                // Fields a and b are used as width and height, multiplied by screen density and
                // truncated to int; a value of 320 at density 2.75 gives 880 pixels.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        (int) (adSize.a * ad_view_container.getResources().getDisplayMetrics().density),
                        (int) (adSize.b * ad_view_container.getResources().getDisplayMetrics().density)
                );
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ((GlideRequestManager) Glide.with(ad_view_container)).load(adBannerStatus.getAd_units()).j0().into(imageView);
                imageView.setTag("Banner_Ads_Internal");
                // Existing children are not removed, so each successful call adds another image.
                ad_view_container.addView(imageView);
                // addView gives the view default params; setting lp afterwards replaces them with
                // the computed size.
                imageView.setLayoutParams(lp);
                if (ad_listener_plus != null) {
                    // The listener is optional and is called only after the image has been added.
                    ad_listener_plus.Ad_Listener_Plus_Callback_Plus(4);
                }
            }
        }
    }

}
