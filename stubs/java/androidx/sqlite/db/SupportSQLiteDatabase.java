// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: the database handle Room hands to DAOs and migrations.
// Obfuscated forms the app calls: h = execSQL, K = query, s = inTransaction.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String sql);

    Cursor query(SupportSQLiteQuery query);

    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    int getVersion();

    default void h(String sql) {
        execSQL(sql);
    }

    default Cursor K(String sql) {
        return query(sql);
    }

    default boolean s() {
        return inTransaction();
    }
}
