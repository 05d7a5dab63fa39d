// Stand-in for Remote Config's setConfigSettings step (run through Tasks.call on the config executor).
package callables;

import java.util.concurrent.Callable;
import remoteconfig.RemoteConfig;
import settings.FetchSettings;

public class SwitchCallable implements Callable {
    public final Object target;
    public final int kind;
    public final Object value;

    public SwitchCallable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        ((RemoteConfig) target).settings = (FetchSettings) value;
        return null;
    }
}
