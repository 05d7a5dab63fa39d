// Stand-in for a media picker library's set of selectable media kinds.
package mediapicker;

import java.util.Set;

public class MediaSelection {
    public Set kinds;

    public boolean includes(Object kind) {
        return kinds != null && kinds.contains(kind);
    }
}
