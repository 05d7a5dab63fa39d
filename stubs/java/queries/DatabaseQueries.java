// Stand-in for Room's query helper (DBUtil.query) under the name the account DAO imports.
package queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DatabaseQueries {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return db.query(query, null);
    }
}
