// Stand-in for Room's cursor helper under the name the account DAOs import: the index of a named column, or a failure.
package columns;

import android.database.Cursor;

public final class CursorColumns {
    public static int getColumnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
