// Stand-in for Media3's SsaParser (a subtitle parser; never run here).
package ssa;

import java.util.List;
import subtitle.SubtitleParser;

public class SsaParser implements SubtitleParser {
    public SsaParser(List initializationData) {
    }
}
