// Stand-in for the Mobile Ads AdRequest (of its builder).
package adloader;

public class AdStorage {
    public final Object builder;

    public AdStorage(Object builder) {
        this.builder = builder;
    }
}
