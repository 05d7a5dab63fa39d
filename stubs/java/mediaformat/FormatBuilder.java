// Stand-in for Media3 Format.Builder (the fields a caption reader sets).
package mediaformat;

import java.util.List;

public class FormatBuilder {
    public String mimeType;
    public String language;
    public int channel;
    public List initData;
}
