// Stand-in for androidx.core.graphics.ColorUtils (obfuscated): a color with another alpha.
package colors;

public final class ColorMath {
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
