// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: SQL text and its arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    String[] getArgs();
}
