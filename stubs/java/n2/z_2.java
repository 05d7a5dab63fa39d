// Stand-in for Glide's RoundedCorners (obfuscated n2.z_2): rounds all four corners by one radius.
package n2;

import corners.CornerTransformation;

public final class z_2 extends CornerTransformation {
    public z_2(int radius) {
        super(radius, radius, radius, radius);
    }
}
