// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: SupportSQLiteDatabase over android.database.sqlite.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase delegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // Arguments are bound on the compiled query, as Room does, so a null argument binds NULL.
        String[] args = query.getArgs();
        return delegate.rawQueryWithFactory((db, driver, table, q) -> {
            // Each non-null argument binds as a string, while the library lets the query bind its
            // own typed values through bindTo.
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] == null) q.bindNull(i + 1);
                else q.bindString(i + 1, args[i]);
            }
            return new SQLiteCursor(driver, table, q);
        }, query.getSql(), null, null);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        final SQLiteStatement statement = delegate.compileStatement(sql);
        return new SupportSQLiteStatement() {
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            public void bindNull(int index) {
                statement.bindNull(index);
            }

            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            public void execute() {
                statement.execute();
            }

            public long executeInsert() {
                return statement.executeInsert();
            }

            public int executeUpdateDelete() {
                return statement.executeUpdateDelete();
            }
        };
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }
}
