// Stand-in for Glide's Option.CacheKeyUpdater.
package keys;

import java.security.MessageDigest;

public interface CacheKeyCallback {
    void update(byte[] value, Object option, MessageDigest digest);
}
