// Stand-in for a UMP/ads internal holder (AdSettings).
package shared;

public class AdSettings {
}
