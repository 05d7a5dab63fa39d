/*
 * Load_Ads_NativeAd takes an activity and returns without doing anything.
 */
package prisavan.msgatiplus.Ads_New;

import android.app.Activity;

public class Ads_Native_Ad {

    public static void Load_Ads_NativeAd(Activity activity) {}
}
