// Stand-in for Remote Config's fetch step: there is no server, so the fetch succeeds with no new values.
package fetchtask;

import V3.q_2;
import configfetch.FetchHandler;
import java.util.Map;

public class FetchContinuation implements V3.Continuation {
    public final FetchHandler handler;
    public final long minimumInterval;
    public final Map headers;

    public FetchContinuation(FetchHandler handler, long minimumInterval, Map headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Object then(q_2 cached) {
        return q_2.forResult(null);
    }
}
