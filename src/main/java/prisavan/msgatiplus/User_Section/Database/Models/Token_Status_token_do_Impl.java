/*
 * Implements token_do on a Room database. Two adapters hold the SQL for an insert-or-replace and
 * an update on token_status, and each DAO method runs its statement inside a transaction or a
 * query-and-release block. Nullable strings are bound as SQL NULL and numbers with bindLong, in
 * the column order token_name, token, is_update_server, last_update. get_token_status reads back
 * only the first row of a full-table select.
 */
package prisavan.msgatiplus.User_Section.Database.Models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import columns.CursorColumns;
import queries.DatabaseQueries;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Token_Status_token_do_Impl implements Token_Status.token_do {
    /**
     * Shared by both adapters and every method; it supplies transactions, query execution and the
     * suspending-transaction check.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Token_Status> __insertionAdapterOfToken_Status;

    private final EntityDeletionOrUpdateAdapter<Token_Status> __updateAdapterOfToken_Status;

    public Token_Status_token_do_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfToken_Status = new EntityInsertionAdapter<Token_Status>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing unique key overwrite it
                // instead of failing; the four placeholders follow the bind order below.
                return "INSERT OR REPLACE INTO `token_status` (`token_name`,`token`,`is_update_server`,`last_update`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                final Token_Status entity) {
                if (entity.getToken_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getToken_name());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                // is_update_server is an int widened to long for binding, and last_update is bound
                // as it stands.
                statement.bindLong(3, entity.getIs_update_server());
                statement.bindLong(4, entity.getLast_update());
            }
        };
        this.__updateAdapterOfToken_Status = new EntityDeletionOrUpdateAdapter<Token_Status>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement; the fifth placeholder
                // selects the row by token_name.
                return "UPDATE OR ABORT `token_status` SET `token_name` = ?,`token` = ?,`is_update_server` = ?,`last_update` = ? WHERE `token_name` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                final Token_Status entity) {
                if (entity.getToken_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getToken_name());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                statement.bindLong(3, entity.getIs_update_server());
                statement.bindLong(4, entity.getLast_update());
                // The WHERE value is the entity's own token_name, so only the row with that name
                // can be rewritten. A null name binds NULL, and in SQL token_name = NULL matches
                // no row.
                if (entity.getToken_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getToken_name());
                }
            }
        };
    }

    /**
     * No type converters are needed because every column maps to a String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Token_Status get_token_status() {
        final String _sql = "select * from token_status ";
        // The query takes zero bind arguments; the acquired query object is pooled and must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DatabaseQueries.query(__db, _statement);
        try {
            final int _cursorIndexOfTokenName = CursorColumns.getColumnIndex(_cursor, "token_name");
            final int _cursorIndexOfToken = CursorColumns.getColumnIndex(_cursor, "token");
            final int _cursorIndexOfIsUpdateServer = CursorColumns.getColumnIndex(_cursor, "is_update_server");
            final int _cursorIndexOfLastUpdate = CursorColumns.getColumnIndex(_cursor, "last_update");
            final Token_Status _result;
            // Only the first row is read, so any further rows are ignored and an empty table
            // yields null.
            if (_cursor.moveToFirst()) {
                _result = new Token_Status();
                final String _tmpToken_name;
                if (_cursor.isNull(_cursorIndexOfTokenName)) {
                    _tmpToken_name = null;
                } else {
                    _tmpToken_name = _cursor.getString(_cursorIndexOfTokenName);
                }
                _result.setToken_name(_tmpToken_name);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                _result.setIs_update_server(_cursor.getInt(_cursorIndexOfIsUpdateServer));
                _result.setLast_update(_cursor.getLong(_cursorIndexOfLastUpdate));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final Token_Status token_status) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the written row.
            final long _result = __insertionAdapterOfToken_Status.insertAndReturnId(token_status);
            // Without this call, endTransaction rolls the write back; an exception from the
            // adapter skips it, so a failed insert leaves no change.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Token_Status token_status) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for one entity and its count of changed rows is discarded, so
            // an update that matches no row passes without notice.
            __updateAdapterOfToken_Status.handle(token_status);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
