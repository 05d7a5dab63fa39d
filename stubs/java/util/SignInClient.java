// Stand-in for Room's cursor helper under the name MessageDao imports: the index of a named column, or a failure.
package util;

import android.database.Cursor;

public final class SignInClient {
    public static int getColumnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
