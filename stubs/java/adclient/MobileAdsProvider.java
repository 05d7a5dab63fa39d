// Stand-in for the Mobile Ads client holder.
package adclient;

public class MobileAdsProvider {
    public static final MobileAdsProvider instance = new MobileAdsProvider();
    public final AdServiceClient serviceClient = new AdServiceClient();
}
