/*
 * Implements the Room database declared by Data_Base. It builds the SQLite open helper around a
 * MigrationCallback bound to this instance, registers the tables caty, messages and requst for
 * change tracking, and hands out one lazily created DAO of each kind. clearAllTables empties those
 * same three tables in a single transaction, so the tracker's table list and the delete statements
 * have to be kept in step when a table changes. The static accessors expose the inherited callback
 * list and database field outside the class, and the three callback accessors all return the same
 * list.
 */
package prisavan.msgatiplus.Main_App.Database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import dao.CatyDao;
import app.messages.MessageDao;
import app.messages.MiscUtils;
import migration.MigrationCallback;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Data_Base_Impl extends Data_Base {
    /**
     * Created on the first call to getCatyDao; volatile so a thread reading it outside the lock
     * sees a fully constructed DAO.
     */
    public volatile CatyDao _catyDao;

    public volatile MessageDao _messageRequestDao;

    // Accessors used by the open-helper delegate for the protected RoomDatabase state
    public static List getCallbacksForDrop(Data_Base_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(Data_Base_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overwrites the database reference inherited from RoomDatabase; nothing here checks or closes
     * the previous value.
     */
    public static void setDatabase(Data_Base_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(Data_Base_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper receives the MigrationCallback, which is handed this database, together
        // with the two fixed strings as given.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new MigrationCallback(this), "d4e0aa965b0543a40f1cd14fd344a74d", "e90f3b3dc7f9e66cc57035ada7df5f41");
        final Context context = config.context;
        // The helper opens the database named in config through the RoomOpenHelper callback, with
        // both boolean options turned off.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
      // The factory chosen in config builds the helper, so the SQLite implementation is decided by
      // the database builder rather than here.
      return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are mapped, so observers are notified only for writes to these
        // three table names, which must match the tables cleared in clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "caty","messages","requst");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread, since the deletes and the VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().I();
        try {
            super.beginTransaction();
            _db.h("PRAGMA defer_foreign_keys = TRUE");
            _db.h("DELETE FROM `caty`");
            _db.h("DELETE FROM `messages`");
            _db.h("DELETE FROM `requst`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and the conditional VACUUM sit in finally, so they run even when a
            // delete throws; the object K returns is closed at once.
            _db.K("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.s()) {
                _db.h("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each listed class maps to an empty list, so none of them needs a type converter supplied
        // to the builder.
        _typeConvertersMap.put(MiscUtils.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(CatyDao.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(MessageDao.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A fresh empty set on each call: no auto-migration specs are declared.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(
            final Map autoMigrationSpecs) {
        // No auto-migrations are returned, whatever specs are passed in.
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final CatyDao getCatyDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two racing threads from each constructing one.
        if (_catyDao != null) {
            return _catyDao;
        } else {
            synchronized(this) {
                if(_catyDao == null) {
                    _catyDao = new CatyDao(this);
                }
                return _catyDao;
            }
        }
    }

    @Override
    public final MessageDao getRequestDao() {
        // Same lazy, locked creation as getCatyDao, sharing the monitor on this database object.
        if (_messageRequestDao != null) {
            return _messageRequestDao;
        } else {
            synchronized(this) {
                if(_messageRequestDao == null) {
                    _messageRequestDao = new MessageDao(this);
                }
                return _messageRequestDao;
            }
        }
    }
}
