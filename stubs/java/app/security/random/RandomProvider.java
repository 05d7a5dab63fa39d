// Stand-in for kotlin.random's platform random base (AbstractPlatformRandom): getRandom gives the
// java.util.Random that the bytes come from.
package app.security.random;

import java.util.Random;

public abstract class RandomProvider {
    public abstract Random getRandom();
}
