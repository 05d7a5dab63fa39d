// Stand-in for the measurement logger: drops messages.
package app.broadcast;

public class MeasurementLogger {
    public final Channel error = new Channel();
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(String message) {}

        public void logWithArg(int arg, String message) {}
    }
}
