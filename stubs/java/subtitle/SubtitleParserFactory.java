// Stand-in for Media3 SubtitleParser.Factory.
package subtitle;

import media.TrackFormat;

public interface SubtitleParserFactory {
    boolean supportsFormat(TrackFormat format);

    int getCueReplacementBehavior(TrackFormat format);

    SubtitleParser create(TrackFormat format);
}
