// Stand-in for the Kotlin string-template helpers that the compiler inlines (StringBuilder appends).
package text;

public final class Strings {
    // sb + a + b as a String
    public static String concat(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    // a + b ("null" for a null part, as String concatenation gives)
    public static String pair(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    // a new builder holding a + b
    public static StringBuilder builder(Object a, Object b) {
        return new StringBuilder().append(a).append(b);
    }
}
