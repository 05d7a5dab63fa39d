// Stand-in for a UMP cached dependency provider.
package consent.ump;

public class CachedProvider {
    public final Object provider;

    private CachedProvider(Object provider) {
        this.provider = provider;
    }

    public static CachedProvider of(Object provider) {
        return new CachedProvider(provider);
    }
}
