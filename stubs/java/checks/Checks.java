// Stand-in for kotlin.jvm.internal.Intrinsics as the decompiled code names it (checks.Checks /
// lang.Checks): parameter and expression null checks, and equality.
package checks;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
