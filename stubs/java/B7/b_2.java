// Stand-in for Room's cursor helper and Kotlin's closeFinally under their obfuscated names: s = the index of a named
// column, or a failure; f = close a resource, keeping a close failure as suppressed when a cause is given.
package B7;

import android.database.Cursor;

public final class b_2 {
    public static void f(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static int s(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
