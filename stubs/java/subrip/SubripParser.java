// Stand-in for Media3's SubripParser (a subtitle parser; never run here).
package subrip;


import subtitle.SubtitleParser;

public class SubripParser implements SubtitleParser {
    public SubripParser() {
    }
}
