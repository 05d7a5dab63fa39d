// Stand-in for the Mobile Ads service client.
package adclient;

public class AdServiceClient {
}
