// Stand-in for Media3's PgsParser (a subtitle parser; never run here).
package pgs;


import subtitle.SubtitleParser;

public class PgsParser implements SubtitleParser {
    public PgsParser(int flags) {
    }
}
