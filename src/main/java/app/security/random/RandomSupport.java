package app.security.random;

import app.platform.VersionInfo;
import app.security.platform.SecureRandomProvider;

/**
 * Holds the shared default instance and the {@link RandomProvider} chosen by SDK version.
 */
public abstract class RandomSupport {

    public static final SecureRandomBytes bytesSource;
    public static final RandomProvider provider;

    static {
        bytesSource = new SecureRandomBytes();

        Integer sdkInt = VersionInfo.sdkInt;
        // A null sdkInt counts as 34 or later, so SecureRandomProvider is used when the version is
        // unknown.
        boolean pre34 = sdkInt != null && sdkInt.intValue() < 34;
        provider = pre34 ? new ThreadLocalRandomProvider() : new SecureRandomProvider();
    }

    public RandomSupport() {}

    public RandomSupport(int ignored) {}

}
