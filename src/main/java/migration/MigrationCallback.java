/*
 * Room calls these hooks while it opens the database. It calls createAllTables and then the
 * onCreate callbacks on first creation, dropAllTables when a destructive migration discards the
 * data, onOpen on every open, and onValidateSchema after migrations. The three CREATE statements
 * and the column lists in onValidateSchema must change together: a column added to one and not the
 * other makes validation fail. The delegate reaches the owning database's callback lists and its
 * database field only through static helpers on Data_Base_Impl.
 */
package migration;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import prisavan.msgatiplus.Main_App.Database.Data_Base_Impl;

/**
 * Open-helper delegate of the main database, schema version 3: creates caty, messages and requst with the
 * definitions CatyMessagesMigration rebuilds them to, and checks after a migration that each table has its columns.
 */
public final class MigrationCallback extends RoomOpenHelper.Delegate {
    public final Data_Base_Impl database;

    public MigrationCallback(Data_Base_Impl database) {
        // Room compares this schema version with the stored one to decide whether migrations run.
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `caty` (`idc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namec` TEXT, `showwc` INTEGER NOT NULL DEFAULT 1, `isimag` INTEGER NOT NULL DEFAULT 0, `showtop` INTEGER NOT NULL DEFAULT 0, `show_t` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL DEFAULT 0, `id_event` INTEGER NOT NULL DEFAULT 0, `id_show` INTEGER NOT NULL DEFAULT 1, `id_fullshow` INTEGER NOT NULL DEFAULT 1, `info` TEXT NOT NULL, `photo_n` TEXT NOT NULL DEFAULT 'caty.jpg', `photo_p` TEXT NOT NULL DEFAULT 'https://files.example/home/messages/images/caty.jpg', `index_caty` INTEGER NOT NULL DEFAULT 0)");
        // A messages row points at a caty row through id_section. With foreign keys on, deleting
        // or renumbering a category deletes or updates its messages, and a message can only be
        // inserted for an existing category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`idm` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_m_server` INTEGER NOT NULL, `message` TEXT,`id_section` INTEGER NOT NULL ,`is_favorite` INTEGER NOT NULL DEFAULT 0, `is_new` INTEGER NOT NULL DEFAULT 1, `vip` INTEGER NOT NULL DEFAULT 0, `is_image` INTEGER NOT NULL DEFAULT 0, `imagn` TEXT, `imagp` TEXT, `vidn` TEXT, `vidp` TEXT, `w` INTEGER NOT NULL DEFAULT 0, `h` INTEGER NOT NULL DEFAULT 0,`status` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_section`) REFERENCES `caty`(`idc`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `requst` (`idr` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idcty` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `lasttime` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops messages before caty, the table its foreign key references.
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `caty`");
        db.execSQL("DROP TABLE IF EXISTS `requst`");
        // After the drop, each registered callback hears of the destructive migration; a null list
        // means none were registered.
        List<RoomDatabase.Callback> callbacks = Data_Base_Impl.getCallbacksForDrop(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = Data_Base_Impl.getCallbacksForCreate(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        Data_Base_Impl.setDatabase(database, (FrameworkSQLiteDatabase) db);
        // SQLite leaves foreign keys off on each new connection, so this is needed on every open
        // for the cascades on messages to take effect.
        db.execSQL("PRAGMA foreign_keys = ON");
        List<RoomDatabase.Callback> callbacks = Data_Base_Impl.getCallbacksForOpen(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each row is a table name followed by every column name that table must have.
        String[][] tables = {
                {"caty", "idc", "namec", "showwc", "isimag", "showtop", "show_t", "count", "id_event", "id_show", "id_fullshow", "info", "photo_n", "photo_p", "index_caty"},
                {"messages", "idm", "id_m_server", "message", "id_section", "is_favorite", "is_new", "vip", "is_image", "imagn", "imagp", "vidn", "vidp", "w", "h", "status"},
                {"requst", "idr", "idcty", "start", "end", "lasttime"}};
        for (String[] table : tables) {
            TableInfo found = TableInfo.read(db, table[0]);
            // Only the set of column names is compared; types, nullability, defaults, keys and
            // column order are not checked. For example, a messages table missing status gives 14
            // names against the expected 15 and fails, and one extra column gives 16 and fails
            // too.
            if (!found.columns.keySet().equals(new HashSet<>(Arrays.asList(table).subList(1, table.length)))) {
                // Stops at the first table that does not match; the message shows the expected
                // row, table name included, and the table info that was read.
                return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected: " + Arrays.toString(table) + "\n Found: " + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
