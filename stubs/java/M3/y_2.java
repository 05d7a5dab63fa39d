// Stand-in for the UMP background executor (obfuscated M3.y_2).
package M3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class y_2 implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable r) {
        executor.execute(r);
    }
}
