// Stand-in for the measurement log writer: drops messages.
package measurement;

public class LogWriter {
    public final Channel error = new Channel();

    public static class Channel {
        public void log(String message, Object arg) {}

        public void log(String message) {}
    }
}
