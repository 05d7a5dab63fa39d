// Stand-in for the ads metrics holder: drops timings and events.
package metrics;

public class Metrics {
    public final Tracker tracker = new Tracker();

    public static class Tracker {
        public void logTiming(int kind, long millis) {}

        public void logEvent(int kind, long millis, Object a, Object b, String name) {}
    }
}
