/*
 * Reads and writes the caty table through Room, mapping each row to a WorkSpecRecord. The insert
 * and update adapters share bindCategory, so both bind the fourteen columns in COLUMNS order, and
 * the update adds the idc key as parameter 15. getCategories reads all rows sorted by index_caty.
 * update runs inside a transaction that commits only if no exception is thrown.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.messages.WorkSpecRecord;
import prisavan.msgatiplus.Main_App.Database.Data_Base_Impl;

/**
 * Data access for the caty table. A category is a WorkSpecRecord: attempts = idc, title = namec, content = info,
 * delay = showwc (the new-messages badge), interval = isimag, flags = show_t, priority = id_event,
 * runCount = id_show, jobType = id_fullshow, tag = photo_n, label = photo_p, maxSize = count, order = showtop,
 * index = index_caty.
 */
public final class CatyDao {
    /**
     * The order here fixes the parameter indexes in bindCategory: idc is 1, namec is 2, and so on
     * up to index_caty at 14.
     */
    private static final String COLUMNS = "`idc`,`namec`,`showwc`,`isimag`,`showtop`,`show_t`,`count`,`id_event`,`id_show`,`id_fullshow`,`info`,`photo_n`,`photo_p`,`index_caty`";

    public final Data_Base_Impl database;
    public final EntityInsertionAdapter<WorkSpecRecord> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<WorkSpecRecord> updateAdapter;

    public CatyDao(Data_Base_Impl database) {
        this.database = database;
        // On a conflict with an existing row, INSERT OR REPLACE replaces that row instead of
        // failing.
        this.insertionAdapter = new EntityInsertionAdapter<WorkSpecRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `caty` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkSpecRecord category) {
                bindCategory(statement, category);
            }
        };
        // UPDATE OR ABORT makes a constraint conflict fail the statement rather than replace a
        // row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WorkSpecRecord>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `caty` SET `idc` = ?,`namec` = ?,`showwc` = ?,`isimag` = ?,`showtop` = ?,`show_t` = ?,`count` = ?,`id_event` = ?,`id_show` = ?,`id_fullshow` = ?,`info` = ?,`photo_n` = ?,`photo_p` = ?,`index_caty` = ? WHERE `idc` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkSpecRecord category) {
                bindCategory(statement, category);
                // The WHERE key comes from the same attempts value bound to idc at 1, so a row is
                // matched by its own idc.
                statement.bindLong(15, category.getAttempts());
            }
        };
    }

    /**
     * Binds the record to parameters 1 to 14 in COLUMNS order; changing one without the other puts
     * values in the wrong columns.
     */
    static void bindCategory(SupportSQLiteStatement statement, WorkSpecRecord category) {
        statement.bindLong(1, category.getAttempts());
        // Only the name can be stored as SQL NULL; the other text columns get defaults instead.
        bindText(statement, 2, category.getTitle());
        statement.bindLong(3, category.getDelay());
        statement.bindLong(4, category.getInterval());
        statement.bindLong(5, category.getOrder());
        statement.bindLong(6, category.getFlags());
        statement.bindLong(7, category.getMaxSize());
        statement.bindLong(8, category.getPriority());
        statement.bindLong(9, category.getRunCount());
        statement.bindLong(10, category.getJobType());
        // A null content becomes "", a null tag becomes "caty.jpg", and a null label becomes "".
        statement.bindString(11, category.getContent() == null ? "" : category.getContent());
        statement.bindString(12, category.getTag() == null ? "caty.jpg" : category.getTag());
        statement.bindString(13, category.getLabel() == null ? "" : category.getLabel());
        statement.bindLong(14, category.getIndex());
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Every category, in the order given by index_caty.
     */
    public final List<WorkSpecRecord> getCategories() {
        // The query has no bind arguments, hence the 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from caty order by index_caty", 0);
        // Room refuses a blocking query while a suspending transaction is open on this thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Sized from the row count; an empty table gives an empty list, never null.
            List<WorkSpecRecord> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WorkSpecRecord category = new WorkSpecRecord();
                // getColumnIndexOrThrow throws if a column is missing, rather than reading a wrong
                // index.
                category.setAttempts(cursor.getInt(cursor.getColumnIndexOrThrow("idc")));
                category.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("namec")));
                category.setDelay(cursor.getInt(cursor.getColumnIndexOrThrow("showwc")));
                category.setInterval(cursor.getInt(cursor.getColumnIndexOrThrow("isimag")));
                category.setOrder(cursor.getInt(cursor.getColumnIndexOrThrow("showtop")));
                category.setFlags(cursor.getInt(cursor.getColumnIndexOrThrow("show_t")));
                category.setMaxSize(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
                category.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("id_event")));
                category.setRunCount(cursor.getInt(cursor.getColumnIndexOrThrow("id_show")));
                category.setJobType(cursor.getInt(cursor.getColumnIndexOrThrow("id_fullshow")));
                category.setContent(cursor.getString(cursor.getColumnIndexOrThrow("info")));
                category.setTag(cursor.getString(cursor.getColumnIndexOrThrow("photo_n")));
                category.setLabel(cursor.getString(cursor.getColumnIndexOrThrow("photo_p")));
                category.setIndex(cursor.getInt(cursor.getColumnIndexOrThrow("index_caty")));
                categories.add(category);
            }
            return categories;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the number of rows changed, 0 when no row has the record's idc.
     */
    public final int update(WorkSpecRecord category) {
        database.beginTransaction();
        try {
            int updated = updateAdapter.handle(category);
            // Marks success before endTransaction, so the change commits; an exception skips this
            // line and the change is rolled back.
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }
}
