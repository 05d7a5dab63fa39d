// Stand-in for the measurement service: drops events.
package measurement;

public class MeasurementService {
    public MeasurementLogger logger = new MeasurementLogger();

    public Scheduler scheduler() {
        return new Scheduler();
    }

    public static class Scheduler {
        public void post(Runnable task) {}
    }
}
