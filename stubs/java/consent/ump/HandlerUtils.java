// Stand-in for the UMP precondition helper.
package consent.ump;

public final class HandlerUtils {
    public static void checkNotNull(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }
}
