package app.security.random;

import app.concurrent.ThreadLocalHolder;

import java.util.Random;

/**
 * Provides the {@link Random} kept in a {@link ThreadLocalHolder}; chosen below SDK 34.
 */
public final class ThreadLocalRandomProvider extends RandomProvider {

    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        // The cast fails if randomHolder yields anything other than a Random.
        return (Random) randomHolder.get();
    }

}
