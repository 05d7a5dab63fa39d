package listeners;

import V3.d_2;
import V3.q_2;

/**
 * Told when a Google sign-out task ends (kind 13: the sign-out after a refused login, so the next
 * attempt can pick an account again). Nothing more is owed once it has run.
 */
public final class TaskCompleteListener implements d_2 {
    public final Object owner;
    public final Object response;
    public final int kind;
    public final boolean flag;

    public TaskCompleteListener(Object owner, Object response, int kind, boolean flag) {
        this.owner = owner;
        this.response = response;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void x(q_2 task) {
    }
}
