// Stand-in for the enum-ordinal helper the decompiled IdAndState hashes its WorkInfo state with.
package common;

public final class Util {
    public static int ordinal(int state) {
        return state;
    }
}
