// Stand-in for the Mobile Ads flag store: every flag at its default.
package adclient;

public class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(Object key) {
            return ((com.google.android.gms.internal.ads.v7_2) key).value;
        }

        public Object read(Object key) {
            return get(key);
        }
    }
}
