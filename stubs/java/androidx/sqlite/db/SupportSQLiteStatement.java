// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement with bound arguments.
// Obfuscated forms the app calls: z = bindLong, o = bindNull, E(value, index) = bindString, j = execute,
// J = executeInsert.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void execute();

    long executeInsert();

    int executeUpdateDelete();

    default int executeUpdate() {
        return executeUpdateDelete();
    }

    default void z(int index, long value) {
        bindLong(index, value);
    }

    default void o(int index) {
        bindNull(index);
    }

    default void E(String value, int index) {
        bindString(index, value);
    }

    default void j() {
        execute();
    }

    default long J() {
        return executeInsert();
    }
}
