// Stand-in for the Mobile Ads flag store: every flag at its default.
package adsconfig;

public class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final adclient.AdFlags.Flags flags = new adclient.AdFlags.Flags();
}
