// Stand-in for Remote Config's step between fetch and activate: passes the fetch result on.
package continuations;

import V3.q_2;

public class SwitchContinuation implements V3.SuccessContinuation {
    public final int kind;

    public SwitchContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public q_2 then(Object result) {
        return q_2.forResult(result);
    }
}
