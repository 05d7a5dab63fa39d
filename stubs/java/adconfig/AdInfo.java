// Stand-in for Mobile Ads ad info.
package adconfig;

public class AdInfo {
}
