// Stand-in for the Mobile Ads service client.
package ads;

public class AdServiceClient {
    public <T> T getConsentManager() {
        return null;
    }
}
