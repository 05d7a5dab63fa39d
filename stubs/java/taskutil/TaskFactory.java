// Stand-in for the Play services Tasks factory methods.
package taskutil;

import V3.q_2;

public final class TaskFactory {
    public static q_2 failed(Exception e) {
        return q_2.forException(e);
    }

    public static q_2 of(Object value) {
        return q_2.forResult(value);
    }
}
