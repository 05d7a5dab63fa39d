// Stand-in for Media3's CacheDataSource.Factory (obfuscated o0.l_2): a flags, b the cache, d the upstream factory.
package o0;

import java.io.File;

public final class l_2 {
    public int a;
    public File b;
    public b1.i_2 d;
}
