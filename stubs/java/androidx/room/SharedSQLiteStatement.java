// Stand-in for androidx.room.SharedSQLiteStatement: a statement compiled once from createQuery() and reused.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * Callers share one statement; Room compiles another while it is held.
     */
    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SupportSQLiteStatement statement) {
    }
}
