// Stand-in for Media3 Format (the fields a subtitle parser factory reads).
package media;

import java.util.List;

public class TrackFormat {
    public String sampleMimeType;
    public List initializationData;
}
