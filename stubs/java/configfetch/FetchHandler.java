// Stand-in for Remote Config's fetch handler: its cache read and fetch complete at once with no new values.
package configfetch;

import V3.q_2;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final Metadata metadata = new Metadata();
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Cache cache = new Cache();
    public final Executor executor = q_2.IMMEDIATE;

    public static class Metadata {
        public final Values preferences = new Values();
    }

    public static class Values {
        public final Map<String, Long> longs = new HashMap<>();

        public long getLong(String key, long defaultValue) {
            Long v = longs.get(key);
            return v != null ? v : defaultValue;
        }
    }

    public static class Cache {
        // The stored config: none, so the task succeeds with null.
        public q_2 get() {
            return q_2.forResult(null);
        }
    }
}
