// Stand-in for Kotlin's StringsKt (obfuscated name): E = lastIndexOf$default(text, string, mask), the last index of string.
package W5;

public final class j {
    public static int E(CharSequence text, String string, int mask) {
        return text.toString().lastIndexOf(string);
    }
}
