// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated O5.h_2): e = checkNotNullParameter,
// b = checkNotNull, a = areEqual.
package O5;

/**
 * Null checks throw NullPointerException; a treats two nulls as equal.
 */
public final class h_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
