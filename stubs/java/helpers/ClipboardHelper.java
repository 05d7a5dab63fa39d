// Stand-in for the math precondition check MiscUtils calls under this name.
package helpers;

public final class ClipboardHelper {
    public static void checkNonNegative(String role, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
    }
}
