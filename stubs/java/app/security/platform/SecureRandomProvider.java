// Stand-in for kotlin.random's platform random on newer JDKs, here backed by one SecureRandom.
package app.security.platform;

import java.security.SecureRandom;
import java.util.Random;

import app.security.random.RandomProvider;

public final class SecureRandomProvider extends RandomProvider {
    private final SecureRandom random = new SecureRandom();

    @Override
    public Random getRandom() {
        return random;
    }
}
