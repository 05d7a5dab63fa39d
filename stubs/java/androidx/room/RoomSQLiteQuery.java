// Stand-in for androidx.room.RoomSQLiteQuery: SQL with its bound arguments.
// Obfuscated forms the app calls: z = bindLong, o = bindNull, E(value, index) = bindString.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /**
     * Longs are kept as decimal text, so every argument reaches the query as a string; Room binds
     * each with its own type.
     */
    public void bindLong(int index, long value) {
        args[index - 1] = Long.toString(value);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void o(int index) {
        bindNull(index);
    }

    public void z(int index, long value) {
        bindLong(index, value);
    }

    public void E(String value, int index) {
        bindString(index, value);
    }

    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public String[] getArgs() {
        return args;
    }
}
