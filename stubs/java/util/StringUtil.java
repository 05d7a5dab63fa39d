// Stand-in for Kotlin's string concatenation helper.
package util;

public final class StringUtil {
    public static String concat(String a, Object b) {
        return a + b;
    }
}
