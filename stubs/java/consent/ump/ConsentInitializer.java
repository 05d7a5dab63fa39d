// Stand-in for the UMP initialization check.
package consent.ump;

public final class ConsentInitializer {
    public static void check(Object source) {
        if (source == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
