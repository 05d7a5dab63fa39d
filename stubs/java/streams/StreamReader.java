// Stand-in for Glide's StreamReader (image header reads from an InputStream).
package streams;

import java.io.IOException;

public interface StreamReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;
}
