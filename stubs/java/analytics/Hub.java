// Stand-in for the analytics hub.
package analytics;

public class Hub {
    public final Channels channels = new Channels();

    public static void checkReady(Object component) {}
}
