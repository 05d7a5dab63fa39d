// Stand-in for the Mobile Ads ping thread: sends nothing.
package reporting;

public class BandwidthMeter {
    public int priority;

    public BandwidthMeter(Object connection, byte[] payload) {}

    public void start() {}
}
