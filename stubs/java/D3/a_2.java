// Stand-in for Room's query helper (DBUtil.query) under its obfuscated name.
package D3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class a_2 {
    public static Cursor s(RoomDatabase db, SupportSQLiteQuery query) {
        return db.query(query, null);
    }
}
