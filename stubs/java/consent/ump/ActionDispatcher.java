// Stand-in for the UMP form action dispatcher.
package consent.ump;

import java.util.concurrent.Executor;

public class ActionDispatcher {
    public final Executor executor = Runnable::run;
}
