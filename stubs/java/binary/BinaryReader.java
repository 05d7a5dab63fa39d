// Stand-in for Glide's header Reader (skip and bulk reads).
package binary;

import java.io.IOException;

public interface BinaryReader {
    long skipBytes(long count) throws IOException;

    int readFully(int count, byte[] buffer) throws IOException;
}
