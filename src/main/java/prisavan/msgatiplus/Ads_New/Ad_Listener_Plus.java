/*
 * Listeners get one callback that carries one of the int event codes below, and the two string
 * constants tag the banner views inside a container.
 */
package prisavan.msgatiplus.Ads_New;

public interface  Ad_Listener_Plus {

    String Banner_Ads_TAG = "Banner_Ads_ADMOB";
    String Banner_Ads_TAG_Internal = "Banner_Ads_Internal";
    int onAdClicked = 1;
    int onAdDismissedFullScreenContent = 2;
    int onAdFailedToShowFullScreenContent = 3;
    int onAdImpression = 4;
    int onAdShowedFullScreenContent = 5;
    int null_plus = 6;
    int onAdFailedToLoad = 7;
    int onAdLoaded = 8;

    public void Ad_Listener_Plus_Callback_Plus(int status);
}
