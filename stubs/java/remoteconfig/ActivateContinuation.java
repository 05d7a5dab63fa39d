// Stand-in for Remote Config's activate step: marks the (default) values active and succeeds with true.
package remoteconfig;

import V3.q_2;

public class ActivateContinuation implements V3.SuccessContinuation {
    public final RemoteConfig config;

    public ActivateContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public q_2 then(Object fetched) {
        config.activated = true;
        return q_2.forResult(Boolean.TRUE);
    }
}
