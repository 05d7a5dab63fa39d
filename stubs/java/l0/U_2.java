// Stand-in for Media3's TrackSelectionOverride (obfuscated l0.U_2): a track group and the chosen track indices b.
package l0;

import java.util.List;

import z4.y_2;

public final class U_2 {
    public final T_2 a;
    public final y_2 b;

    public U_2(T_2 trackGroup, List trackIndices) {
        a = trackGroup;
        b = y_2.copyOf(trackIndices);
    }
}
