// Stand-in for Media3 UI's TrackSelectionView track info (obfuscated p1.J_2): the view tag of one track's row,
// its group a and its index b in the group.
package p1;

import l0.c0_2;

public final class J_2 {
    public final c0_2.Group a;
    public final int b;

    public J_2(c0_2.Group group, int trackIndex) {
        a = group;
        b = trackIndex;
    }
}
