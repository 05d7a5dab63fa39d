// Stand-in for Media3's NetworkTypeObserver as the connectivity receiver updates it.
package netinfo;

public class LoaderBuilder {
    public int networkType;

    public static void updateNetworkType(LoaderBuilder observer, int networkType) {
        observer.networkType = networkType;
    }
}
