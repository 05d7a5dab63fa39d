// Stand-in for Glide's Reader.EndOfFileException.
package imageheader;

import java.io.IOException;

public class EndOfDataException extends IOException {
}
