// Stand-in for a Firebase component that keeps a context and its configuration.
package providers;

import android.content.Context;

public class ContextHolder {
    public final Context context;
    public final Config config;

    public ContextHolder(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
