// Stand-in for Glide's DrawableTransitionOptions (obfuscated p2.c_2): c() is withCrossFade; the stand-in
// shows results without animation.
package p2;

public final class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
