// Stand-in for Mobile Ads ad data.
package addata;

public class AdData {
}
