// Stand-in for Media3's DvbParser (a subtitle parser; never run here).
package dvb;

import java.util.List;
import subtitle.SubtitleParser;

public class DvbParser implements SubtitleParser {
    public DvbParser(List initializationData) {
    }
}
