// Stand-in for a measurement event task: drops the event.
package measurement;

import android.os.Bundle;

public class EventTask implements Runnable {
    public EventTask(Object owner, String origin, String name, Bundle params) {}

    @Override
    public void run() {}
}
