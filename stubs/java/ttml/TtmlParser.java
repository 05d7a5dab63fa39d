// Stand-in for Media3's TtmlParser (a subtitle parser; never run here).
package ttml;


import subtitle.SubtitleParser;

public class TtmlParser implements SubtitleParser {
    public TtmlParser() {
    }
}
