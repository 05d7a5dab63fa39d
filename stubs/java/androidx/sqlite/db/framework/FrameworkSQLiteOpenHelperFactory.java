// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: an android.database.sqlite.SQLiteOpenHelper
// that runs the SupportSQLiteOpenHelper callbacks.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            public void onConfigure(SQLiteDatabase db) {
                // Each callback gets a fresh wrapper, unlike the library, which reuses one cached
                // wrapper per SQLiteDatabase for callbacks and getWritableDatabase.
                callback.onConfigure(new FrameworkSQLiteDatabase(db));
            }

            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }

            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }

            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
        return new SupportSQLiteOpenHelper() {
            private FrameworkSQLiteDatabase database;

            public synchronized SupportSQLiteDatabase getWritableDatabase() {
                SQLiteDatabase db = helper.getWritableDatabase();
                if (database == null || database.delegate != db) {
                    database = new FrameworkSQLiteDatabase(db);
                }
                return database;
            }
        };
    }
}
