package app.security.random;

import java.io.Serializable;

/**
 * Default instance held by {@link RandomSupport}.
 */
public final class SecureRandomBytes extends RandomSupport implements Serializable {

    /**
     * Returns 10 bytes from the shared provider's {@link java.util.Random}.
     */
    public final byte[] nextRandomBytes() {
        // The provider is read on each call. Every call returns a new 10-byte array.
        RandomProvider randomProvider = RandomSupport.provider;
        byte[] buffer = new byte[10];
        randomProvider.getRandom().nextBytes(buffer);
        return buffer;
    }

    public SecureRandomBytes() {
        super(0);
    }

}
