// Stand-in for Glide's Reader.EndOfFileException.
package binary;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
