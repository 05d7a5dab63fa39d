// Stand-in for Media3 SubtitleParser.
package subtitle;

public interface SubtitleParser {
}
