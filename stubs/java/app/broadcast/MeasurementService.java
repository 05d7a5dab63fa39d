// Stand-in for the measurement service as EventLogger names it.
package app.broadcast;

public class MeasurementService {
    public final Object clock = new Object();
}
