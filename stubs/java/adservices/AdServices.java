// Stand-in for the Mobile Ads settings holder: every flag at its default.
package adservices;

public class AdServices {
    public static final Settings settings = new Settings();

    public static class Settings {
        public final adclient.AdFlags.Flags config = new adclient.AdFlags.Flags();
    }
}
