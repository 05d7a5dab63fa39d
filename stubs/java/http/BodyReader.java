// Stand-in for okhttp3.ResponseBody.BomAwareReader: a reader over a body source in a charset.
package http;

import java.nio.charset.Charset;

public class BodyReader {
    public final buffer.BufferedSource source;
    public final Charset charset;

    public BodyReader(buffer.BufferedSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }
}
