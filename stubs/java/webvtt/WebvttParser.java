// Stand-in for Media3's WebvttParser (a subtitle parser; never run here).
package webvtt;


import subtitle.SubtitleParser;

public class WebvttParser implements SubtitleParser {
    public WebvttParser(int flags) {
    }
}
