// Stand-in for Media3's Tracks (obfuscated l0.c0_2); Group is one track group with its adaptive flag c.
package l0;

public class c0_2 {
    public static final class Group {
        public final T_2 b;
        public final boolean c;

        public Group(T_2 trackGroup, boolean adaptiveSupported) {
            b = trackGroup;
            c = adaptiveSupported;
        }
    }
}
