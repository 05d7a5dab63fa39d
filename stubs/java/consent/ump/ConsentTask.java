// Stand-in for a UMP background task (app-assets configuration): does nothing.
package consent.ump;

public class ConsentTask implements Runnable {
    public ConsentTask(Object owner, int kind) {}

    @Override
    public void run() {}
}
