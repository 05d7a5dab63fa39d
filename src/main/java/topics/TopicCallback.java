package topics;

import V3.f_2;

/**
 * Told that a topic (un)subscription went through. kind 5 follows the rejected sign-in's "user_"
 * unsubscription (MultiCallback, the default kind), which needs nothing more.
 */
public final class TopicCallback implements f_2 {
    public final int kind;
    public final Object owner;

    public TopicCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void n(Object result) {
    }
}
