// Stand-in for Room's cursor helper under its obfuscated name: s = the index of a named column, or a failure.
package B7;

import android.database.Cursor;

public final class b_2 {
    public static int s(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
