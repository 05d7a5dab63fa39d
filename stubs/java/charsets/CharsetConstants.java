// Stand-in for Guava Charsets.
package charsets;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset defaultCharset = Charset.forName("UTF-8");
}
