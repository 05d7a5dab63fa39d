// Stand-in for the measurement logger.
package measurement;

public class MeasurementLogger {
    public final LogWriter writer = new LogWriter();

    public static void ensureInitialized(Object component) {}
}
