// Stand-in for the measurement scheduler: drops tasks.
package app.broadcast;

public class MeasurementScheduler {
    public void post(Runnable task) {}
}
