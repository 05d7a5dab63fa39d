// Stand-in for Media3's Mp4VttParser (a subtitle parser; never run here).
package mp4;


import subtitle.SubtitleParser;

public class Mp4VttParser implements SubtitleParser {
    public Mp4VttParser(int flags) {
    }
}
