/*
 * Reads and writes the messages, caty and requst tables of a Room database through one
 * Data_Base_Impl handle. Each read method acquires a pooled RoomSQLiteQuery, walks the Cursor,
 * copies every row into an ExtendedWorkRecord or a RequestRecord, and closes the cursor and
 * releases the query in finally. Most write methods acquire a shared precompiled statement built
 * in the constructor, bind it, run it inside a transaction and release it. The rest hand an entity
 * to an adapter inside a transaction. All calls block, and every method except insertAll first
 * checks that it is not running inside a suspending Room transaction.
 */
package app.messages;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import files.FileUtils;
import prisavan.msgatiplus.Main_App.Database.Data_Base_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;
import util.SignInClient;

public final class MessageDao {
    /**
     * Every query, statement and transaction in this class goes through this single database
     * handle.
     */
    public final Data_Base_Impl database;
    public final RequestInsertionAdapter requestInsertionAdapter;
    public final DeleteOrUpdateAdapter messageDeleteAdapter;
    public final DeleteOrUpdateAdapter requestUpdateAdapter;
    /**
     * Shared statements used by the write methods below. Each is built in the constructor with its
     * own integer argument, then acquired and released on each call.
     */
    public final WorkSqlQuery updateStatusStatement;
    public final WorkSqlQuery insertMessageStatement;
    public final WorkSqlQuery deleteMessageStatement;
    public final WorkSqlQuery deleteBySectionStatement;
    public final WorkSqlQuery deleteRequestStatement;
    public final WorkSqlQuery spareStatement;
    /**
     * Used only by update(); its SQL is the fixed is_new update given in createQuery below.
     */
    public final SharedSQLiteStatement updateNewStatement;

    public MessageDao(Data_Base_Impl __db) {
        this.database = __db;
        this.requestInsertionAdapter = new RequestInsertionAdapter(__db, 1);
        this.messageDeleteAdapter = new DeleteOrUpdateAdapter(__db, 1);
        this.requestUpdateAdapter = new DeleteOrUpdateAdapter(__db, 2);
        new WorkSqlQuery(__db, 2);
        this.deleteBySectionStatement = new WorkSqlQuery(__db, 3);
        new WorkSqlQuery(__db, 4);
        this.deleteMessageStatement = new WorkSqlQuery(__db, 5);
        this.updateStatusStatement = new WorkSqlQuery(__db, 6);
        this.insertMessageStatement = new WorkSqlQuery(__db, 7);
        this.deleteRequestStatement = new WorkSqlQuery(__db, 0);
        this.spareStatement = new WorkSqlQuery(__db, 1);
        // Room compiles this statement lazily and reuses the cached compiled instance whenever it
        // is not already acquired, so repeated update() calls do not recompile the SQL.
        this.updateNewStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update messages set is_new=? where idm=?";
            }
        };
    }

    /**
     * Returns up to 30 favorite rows, newest idm first, each with its caty name. Unlike the other
     * list queries it does not filter on messages.status, so rows of any status appear.
     */
    public final ArrayList getFavoriteMessages(int page) {
        // LIMIT ?,30 takes a row offset, not a page number. An offset of 0 returns rows 1 to 30
        // and an offset of 30 returns rows 31 to 60, while an offset of 1 would repeat 29 rows of
        // the first block. The LEFT JOIN keeps messages that have no caty row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, caty.namec ,messages.w,messages.h \n FROM messages LEFT JOIN caty ON messages.id_section = caty.idc WHERE   is_favorite=1      order by idm desc limit ?,30", 1);
        query.z(1, page);
        Data_Base_Impl roomDatabase = database;
        // Room's guard against issuing a blocking query from a coroutine context inherited from a
        // suspending transaction; it fails fast instead of waiting on the transaction thread.
        roomDatabase.assertNotSuspendingTransaction();
        // A null CancellationSignal means the query cannot be cancelled once started.
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            // Each column position is looked up once, before the loop, instead of once per row.
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            int columnIndex20 = SignInClient.getColumnIndex(cursorQuery, "status");
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "namec");
            // Sized to the cursor's row count, at most 30 here, so the list never has to grow
            // while it fills.
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                // idm goes into the public limit field, which update() later uses as the row key.
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                // Text columns are checked for NULL first, so a missing value is stored as null.
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex20));
                // namec comes from the join and is null when the message's id_section matches no
                // caty idc.
                message.setNote(cursorQuery.isNull(columnIndex15) ? null : cursorQuery.getString(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns the highest id_m_server among rows with status 0, or 0 when there is none. An empty
     * result and a top id of 0 therefore look the same to the caller.
     */
    public final int getLastServerId() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id_m_server from messages where messages.status=0   order by id_m_server desc limit  0,1", 0);
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            // Example: with status-0 rows whose id_m_server values are 5, 9 and 7, the descending
            // order and LIMIT 0,1 leave only 9.
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns the 30 newest rows with is_new=1 and status 0 whose caty row has both id_fullshow
     * and id_show set to 1.
     */
    public final ArrayList getNewMessages() {
        // Testing caty columns in WHERE drops every message without a caty row, because NULL = 1
        // is not true. So this LEFT JOIN behaves like an inner join.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, caty.namec ,messages.w,messages.h \nFROM messages LEFT JOIN caty ON messages.id_section = caty.idc WHERE caty.id_fullshow = 1 and caty.id_show=1 and messages.is_new=1  and messages.status=0    order by idm desc limit ?,30", 1);
        // The offset is fixed at 0, so this method cannot page past the first 30 matches.
        query.z(1, 0);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            int columnIndex20 = SignInClient.getColumnIndex(cursorQuery, "status");
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "namec");
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex20));
                message.setNote(cursorQuery.isNull(columnIndex15) ? null : cursorQuery.getString(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns every status-0 message of one section in ascending idm order. There is no LIMIT, so
     * a large section is read in full.
     */
    public final ArrayList getMessagesForSection(String searchTerm, int idSection) {
        // searchTerm is not a filter here. It is echoed back as a constant caty_text column on
        // every row, and the loop below never reads that column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select *,? as caty_text from messages where id_section=? and messages.status=0   order by idm ASC ", 2);
        if (searchTerm == null) {
            // A null term is passed as SQL NULL explicitly, so caty_text is NULL on every row.
            query.bindNull(1);
        } else {
            query.E(searchTerm, 1);
        }
        query.z(2, idSection);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            // There is no join with caty here, so no namec is read and each record's note stays
            // unset.
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "status");
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Substring search over message text among status-0 rows, newest first, 30 rows from the given
     * offset.
     */
    public final ArrayList searchMessages(String searchTerm, int page) {
        // '%' || ? || '%' wraps the term in wildcards, so "hi" matches "Oh hi there". SQLite LIKE
        // ignores case only for ASCII letters, and any % or _ inside the term also acts as a
        // wildcard. With a NULL term the concatenation is NULL and no row matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, caty.namec ,messages.w,messages.h \n FROM messages LEFT JOIN caty ON messages.id_section = caty.idc where message  like  '%' || ? ||'%'   and messages.status=0  order by idm desc limit ?,30", 2);
        if (searchTerm == null) {
            query.bindNull(1);
        } else {
            query.E(searchTerm, 1);
        }
        query.z(2, page);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            int columnIndex20 = SignInClient.getColumnIndex(cursorQuery, "status");
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "namec");
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex20));
                message.setNote(cursorQuery.isNull(columnIndex15) ? null : cursorQuery.getString(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns the number of rows with is_favorite=1, or 0 when there are none. count(*) always
     * yields one row, so the fallback is reached only on an empty cursor.
     */
    public final int countFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM messages where is_favorite=1", 0);
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Works like getNewMessages but selects vip=1 rows instead of new ones, and takes a row offset
     * for paging.
     */
    public final ArrayList getVipMessages(int page) {
        // The caty conditions in WHERE again exclude messages whose section has no caty row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, caty.namec ,messages.w,messages.h \n FROM messages LEFT JOIN caty ON messages.id_section = caty.idc WHERE  caty.id_fullshow = 1  and vip=1 and caty.id_show=1 and messages.status=0    order by idm desc limit ?,30", 1);
        query.z(1, page);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            int columnIndex20 = SignInClient.getColumnIndex(cursorQuery, "status");
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "namec");
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex20));
                message.setNote(cursorQuery.isNull(columnIndex15) ? null : cursorQuery.getString(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Paged, newest-first form of getMessagesForSection: the same constant caty_text column, cut
     * to 30 rows from the given offset.
     */
    public final ArrayList getMessagesPage(int idSection, int page, String searchTerm) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select *,? as caty_text from messages where id_section=? and messages.status=0   order by idm desc limit ? ,30", 3);
        if (searchTerm == null) {
            query.bindNull(1);
        } else {
            query.E(searchTerm, 1);
        }
        // The SQL's placeholders run caty_text, then id_section, then the LIMIT offset, which
        // differs from the parameter order idSection, page, searchTerm.
        query.z(2, idSection);
        query.z(3, page);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idm");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "id_m_server");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "id_section");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "message");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "is_favorite");
            int columnIndex6 = SignInClient.getColumnIndex(cursorQuery, "is_new");
            int columnIndex7 = SignInClient.getColumnIndex(cursorQuery, "vip");
            int columnIndex8 = SignInClient.getColumnIndex(cursorQuery, "is_image");
            int columnIndex9 = SignInClient.getColumnIndex(cursorQuery, "imagn");
            int columnIndex10 = SignInClient.getColumnIndex(cursorQuery, "imagp");
            int columnIndex11 = SignInClient.getColumnIndex(cursorQuery, "vidn");
            int columnIndex12 = SignInClient.getColumnIndex(cursorQuery, "vidp");
            int columnIndex13 = SignInClient.getColumnIndex(cursorQuery, "h");
            int columnIndex14 = SignInClient.getColumnIndex(cursorQuery, "w");
            int columnIndex15 = SignInClient.getColumnIndex(cursorQuery, "status");
            ArrayList messages = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ExtendedWorkRecord message = new ExtendedWorkRecord();
                message.limit = cursorQuery.getInt(columnIndex);
                message.setStartTime(cursorQuery.getInt(columnIndex2));
                message.setEndTime(cursorQuery.getInt(columnIndex3));
                message.setName(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                message.flag = cursorQuery.getInt(columnIndex5);
                message.setCount(cursorQuery.getInt(columnIndex6));
                message.setSize(cursorQuery.getInt(columnIndex7));
                message.setTotal(cursorQuery.getInt(columnIndex8));
                message.setValue(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                message.setKind(cursorQuery.isNull(columnIndex10) ? null : cursorQuery.getString(columnIndex10));
                message.setExtra(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                message.setExtraTwo(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                message.setWidth(cursorQuery.getInt(columnIndex13));
                message.setHeight(cursorQuery.getInt(columnIndex14));
                message.setStatus(cursorQuery.getInt(columnIndex15));
                messages.add(message);
            }
            return messages;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Runs FileUtils.insertList against this dao inside one transaction. Everything written there
     * commits together, or is rolled back if it throws, because endTransaction is then reached
     * without setTransactionSuccessful.
     */
    public final void insertAll(List o) {
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            FileUtils.insertList(this, o);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs deleteRequestStatement with categoryId as its only argument, in its own transaction.
     */
    public final void deleteRequestByCategory(int categoryId) {
        WorkSqlQuery sharedSQLiteStatement = this.deleteRequestStatement;
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally releases it even when beginTransaction or the execute throws, so later calls can
        // acquire it again.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, categoryId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits. If the execute throws,
                // this is skipped and the change is rolled back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Despite its name this deletes nothing: statement 5 lowers showwc (the new-message count) by
     * one for the caty row whose idc is id, never below 0.
     */
    public final void deleteMessageById(int id) {
        WorkSqlQuery sharedSQLiteStatement = this.deleteMessageStatement;
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, id);
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count returned here is discarded, so an id that matches nothing
                // passes silently.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Runs updateStatusStatement with id in placeholder 1 and status in placeholder 2, in its own
     * transaction.
     */
    public final void updateStatus(int id, int status) {
        WorkSqlQuery sharedSQLiteStatement = this.updateStatusStatement;
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, id);
        statement.bindLong(2, status);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Inserts one message row and returns the rowid from executeInsert, which is -1 when the
     * insert fails.
     */
    public final long insertMessage(int id, String message, int isFavorite, int isNew, int vip, String imagn, String imagp, String vidn, String vidp, int height, int width) {
        WorkSqlQuery sharedSQLiteStatement = this.insertMessageStatement;
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, id);
        // The same id fills placeholders 1 and 2, so the statement's SQL uses that value in two
        // places.
        statement.bindLong(2, id);
        // Each nullable string goes through bindNull when null, because bindString does not accept
        // a null value.
        if (message == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, message);
        }
        statement.bindLong(4, isFavorite);
        statement.bindLong(5, isNew);
        statement.bindLong(6, vip);
        if (imagn == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, imagn);
        }
        if (imagp == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, imagp);
        }
        if (vidn == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, vidn);
        }
        if (vidp == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, vidp);
        }
        // height fills placeholder 11 and width fills placeholder 12. Changing this order changes
        // which column each value lands in.
        statement.bindLong(11, height);
        statement.bindLong(12, width);
        try {
            roomDatabase.beginTransaction();
            try {
                // The rowid is captured before the commit so it can be returned while the finally
                // still ends the transaction.
                long insertedId = statement.executeInsert();
                roomDatabase.setTransactionSuccessful();
                return insertedId;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Looks up the requst row for a category. Only the first matching row is read, and null is
     * returned when none matches.
     */
    public final RequestRecord getRequestByCategory(int categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from requst  where idcty=?", 1);
        query.z(1, categoryId);
        Data_Base_Impl roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(query, null);
        try {
            int columnIndex = SignInClient.getColumnIndex(cursorQuery, "idr");
            int columnIndex2 = SignInClient.getColumnIndex(cursorQuery, "idcty");
            int columnIndex3 = SignInClient.getColumnIndex(cursorQuery, "start");
            int columnIndex4 = SignInClient.getColumnIndex(cursorQuery, "end");
            int columnIndex5 = SignInClient.getColumnIndex(cursorQuery, "lasttime");
            RequestRecord request = null;
            if (cursorQuery.moveToFirst()) {
                // The columns map idr to id, idcty to categoryId, and start, end and lasttime to
                // their same-named fields.
                RequestRecord newRequest = new RequestRecord();
                newRequest.setId(cursorQuery.getInt(columnIndex));
                newRequest.setCategoryId(cursorQuery.getInt(columnIndex2));
                newRequest.setStart(cursorQuery.getInt(columnIndex3));
                newRequest.setEnd(cursorQuery.getInt(columnIndex4));
                newRequest.setLastTime(cursorQuery.getInt(columnIndex5));
                request = newRequest;
            }
            return request;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Inserts a RequestRecord through the insertion adapter in one transaction. The id the adapter
     * returns is dropped.
     */
    public final void insertRequest(RequestRecord request) {
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.requestInsertionAdapter.insertAndReturnId(request);
            roomDatabase.setTransactionSuccessful();
            roomDatabase.endTransaction();
        } catch (Throwable th) {
            roomDatabase.endTransaction();
            throw th;
        }
    }

    /**
     * Updates a request through requestUpdateAdapter and returns the int that handle reports. It
     * commits only when handle returns normally.
     */
    public final int updateRequest(RequestRecord request) {
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            int updated = this.requestUpdateAdapter.handle(request) + 0;
            roomDatabase.setTransactionSuccessful();
            roomDatabase.endTransaction();
            return updated;
        } catch (Throwable th) {
            roomDatabase.endTransaction();
            throw th;
        }
    }

    /**
     * Runs deleteBySectionStatement for one section id in its own transaction.
     */
    public final void deleteMessagesBySection(int idSection) {
        WorkSqlQuery sharedSQLiteStatement = this.deleteBySectionStatement;
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, idSection);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    /**
     * Saves a shown message's new flag (is_new) by its idm.
     */
    public final void update(ExtendedWorkRecord message) {
        database.assertNotSuspendingTransaction();
        // Compiled once and reused, like the other shared statements, so no statement is left
        // open per call.
        SupportSQLiteStatement statement = updateNewStatement.acquire();
        try {
            // The read methods put is_new into the count and idm into limit, so a record loaded by
            // them writes its current count back to its own row. No transaction is opened, so this
            // single UPDATE relies on SQLite autocommit.
            statement.bindLong(1, message.getCount());
            statement.bindLong(2, message.limit);
            statement.executeUpdateDelete();
        } finally {
            updateNewStatement.release(statement);
        }
    }

    /**
     * Passes the record to messageDeleteAdapter in a transaction and ignores the adapter's result.
     * On failure the same catch-and-rethrow rolls the change back.
     */
    public final void deleteMessage(WorkRecord workRecord) {
        Data_Base_Impl roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.messageDeleteAdapter.handle(workRecord);
            roomDatabase.setTransactionSuccessful();
            roomDatabase.endTransaction();
        } catch (Throwable th) {
            roomDatabase.endTransaction();
            throw th;
        }
    }
}
