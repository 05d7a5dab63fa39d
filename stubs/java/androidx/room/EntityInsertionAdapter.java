// Stand-in for androidx.room.EntityInsertionAdapter: binds an entity to the insert statement and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        insertAndReturnId(entity);
    }

    public final void insert(Iterable<? extends T> entities) {
        for (T entity : entities) {
            insertAndReturnId(entity);
        }
    }

    public final long[] insertAndReturnIdsArray(java.util.Collection<? extends T> entities) {
        long[] ids = new long[entities.size()];
        int i = 0;
        for (T entity : entities) {
            ids[i++] = insertAndReturnId(entity);
        }
        return ids;
    }

    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
